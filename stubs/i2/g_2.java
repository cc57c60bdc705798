// Stand-in for datatransport's Uploader (library internal, never run by the app).
package i2;

public class g_2 {
    public Object c;
    public Object i;
}
