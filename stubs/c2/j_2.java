// Stand-in for datatransport's TransportContext (library internal, never run by the app).
package c2;

public class j_2 {
    public Z1.d_2 c;

    public j_2 b(Z1.d_2 priority) {
        return null;
    }
}
