// Stand-in for kotlinx-coroutines' SemaphoreSegment (library internal, never run by the app).
package coroutines;

public class SemaphoreSegment {
    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
    }
}
