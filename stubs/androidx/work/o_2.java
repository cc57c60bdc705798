/* Stand-in for WorkManager's logger as library-internal code calls it (scrambled name, other member names). */
package androidx.work;

public class o_2 {
    public static o_2 d() {
        return new o_2();
    }

    public void b(String tag, String message) {
    }

    public void b(String tag, String message, Throwable throwable) {
    }

    public void c(String tag, String message) {
    }
}
