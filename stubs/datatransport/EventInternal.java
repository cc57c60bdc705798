// Stand-in for datatransport's EventInternal (library internal, never run by the app).
package datatransport;

public class EventInternal {
    public EventBuilder c() {
        return null;
    }
}
