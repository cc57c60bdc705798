// Stand-in for kotlinx-coroutines' SemaphoreSegment (library internal, never run by the app).
package F4;

public class k_2 {
    public k_2(long id, k_2 prev, int pointers) {
    }
}
