// Stand-in for kotlinx-coroutines' SemaphoreImpl, whose release e() its cancellation callback runs (library internal, never run by the app).
package coroutines;

public class SemaphoreImpl {
    public void e() {
    }
}
