/* Stand-in for Glide's RequestManager lifecycle hook (library internal that the app never runs). */
package libstub.glide;

public class RequestManager {
    public Lifecycle c;

    public interface Lifecycle {
        void f(RequestManager listener);
    }
}
