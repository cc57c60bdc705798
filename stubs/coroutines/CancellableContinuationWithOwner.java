// Stand-in for kotlinx-coroutines' CancellableContinuationWithOwner (library internal, never run by the app).
package coroutines;

public class CancellableContinuationWithOwner {
    public Object b;
}
