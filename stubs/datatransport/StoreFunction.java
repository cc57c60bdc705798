// Stand-in for datatransport's SQLiteEventStore.Function (library internal, never run by the app).
package datatransport;

public interface StoreFunction {
    Object apply(Object value);
}
