// Stand-in for datatransport's EventStoreConfig (library internal, never run by the app).
package datatransport;

public class EventStoreConfig {
    public int b;
}
