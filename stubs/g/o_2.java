// Stand-in for appcompat's serial executor of the app-locales storage helper (library internal, never run by the app).
package g;

public class o_2 {
    public void a() {
    }
}
