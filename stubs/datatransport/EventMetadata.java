// Stand-in for datatransport's event metadata pair (library internal, never run by the app).
package datatransport;

public class EventMetadata {
    public final String a;
    public final String b;

    public EventMetadata(String name, String value) {
        this.a = name;
        this.b = value;
    }
}
