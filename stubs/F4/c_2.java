// Stand-in for kotlinx-coroutines' CancellableContinuationWithOwner (library internal, never run by the app).
package F4;

public class c_2 {
    public Object b;
}
