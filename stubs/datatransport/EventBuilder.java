// Stand-in for datatransport's EventInternal.Builder (library internal, never run by the app).
package datatransport;

public class EventBuilder {
    public Object a(String name, String value) {
        return null;
    }

    public EventInternal b() {
        return null;
    }
}
