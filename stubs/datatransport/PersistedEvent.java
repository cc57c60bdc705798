// Stand-in for datatransport's PersistedEvent (library internal, never run by the app).
package datatransport;

public class PersistedEvent {
    public final long a;
    public final TransportContext b;
    public final EventInternal c;

    public PersistedEvent(long id, TransportContext context, EventInternal event) {
        this.a = id;
        this.b = context;
        this.c = event;
    }
}
