// Stand-in for datatransport's PersistedEvent (library internal, never run by the app).
package j2;

public class b_2 {
    public final long a;
    public final c2.j_2 b;
    public final c2.i_2 c;

    public b_2(long id, c2.j_2 context, c2.i_2 event) {
        this.a = id;
        this.b = context;
        this.c = event;
    }
}
