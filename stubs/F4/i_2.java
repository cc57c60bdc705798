// Stand-in for a kotlinx-coroutines internal whose e() the callback runs (library internal, never run by the app).
package F4;

public class i_2 {
    public void e() {
    }
}
