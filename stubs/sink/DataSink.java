/* Stand-in for okio's Sink as gRPC's OkHttp transport calls it (library internal that the app never runs). */
package sink;

import java.io.IOException;

public interface DataSink {
    void write(DataBuffer buffer, long byteCount) throws IOException;

    void close() throws IOException;
}
