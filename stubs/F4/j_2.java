// Stand-in for kotlinx-coroutines' SemaphoreKt, owner of createSegment (library internal, never run by the app).
package F4;

public class j_2 {
}
