// Stand-in for datatransport's event metadata pair (library internal, never run by the app).
package j2;

public class i_2 {
    public final String a;
    public final String b;

    public i_2(String name, String value) {
        this.a = name;
        this.b = value;
    }
}
