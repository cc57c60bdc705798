// Stand-in for appcompat's serial executor of the app-locales storage helper (library internal, never run by the app).
package libstub.appcompat;

public class SerialExecutor {
    public void a() {
    }
}
