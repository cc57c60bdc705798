/* Stand-in for LiveData's pending-value internals (library internal that the app never runs). */
package libstub.lifecycle;

public class LiveData {
    public static Object k;
    public Object a;
    public volatile Object f;

    public void i(Object value) {}
}
