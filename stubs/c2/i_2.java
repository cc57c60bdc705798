// Stand-in for datatransport's EventInternal (library internal, never run by the app).
package c2;

public class i_2 {
    public N3.f_2 c() {
        return null;
    }
}
