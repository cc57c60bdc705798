// Stand-in for datatransport's Uploader (library internal, never run by the app).
package datatransport;

public class Uploader {
    public Object c;
    public Object i;
}
