/* Stand-in for okio's Buffer as gRPC's OkHttp transport reads it (library internal that the app never runs). */
package sink;

public class DataBuffer {
    public long size;
}
