// Stand-in for datatransport's EventInternal.Builder (library internal, never run by the app).
package N3;

public class f_2 {
    public Object a(String name, String value) {
        return null;
    }

    public c2.i_2 b() {
        return null;
    }
}
