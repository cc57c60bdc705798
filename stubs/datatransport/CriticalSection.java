// Stand-in for datatransport's SynchronizationGuard.CriticalSection (library internal, never run by the app).
package datatransport;

public interface CriticalSection {
    Object b();
}
