// Stand-in for datatransport's SynchronizationGuard.CriticalSection (library internal, never run by the app).
package k2;

public interface b_2 {
    Object b();
}
