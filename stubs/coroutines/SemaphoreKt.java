// Stand-in for kotlinx-coroutines' SemaphoreKt, owner of createSegment (library internal, never run by the app).
package coroutines;

public class SemaphoreKt {
}
