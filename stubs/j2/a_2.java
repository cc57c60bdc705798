// Stand-in for datatransport's EventStoreConfig (library internal, never run by the app).
package j2;

public class a_2 {
    public int b;
}
