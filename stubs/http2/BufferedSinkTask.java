/* Stand-in for gRPC's OkHttp async sink close task (library internal that the app never runs). */
package http2;

import sink.DataBuffer;
import sink.DataSink;

import java.net.Socket;

public class BufferedSinkTask {
    public DataSink sink;
    public DataBuffer buffer;
    public TransportErrorHandler errorHandler;
    public Socket socket;
}
