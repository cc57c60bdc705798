// Stand-in for datatransport's TransportContext (library internal, never run by the app).
package datatransport;

public class TransportContext {
    public Priority c;

    public TransportContext b(Priority priority) {
        return null;
    }
}
