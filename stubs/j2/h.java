// Stand-in for datatransport's SQLiteEventStore.Function (library internal, never run by the app).
package j2;

public interface h {
    Object apply(Object value);
}
