/* Stand-in for gRPC's OkHttpClientTransport (library internal that the app never runs). */
package http2;

import java.util.concurrent.Executor;

public class ClientTransport implements TransportErrorHandler {
    public Executor executor;
    public Runnable readerTask;
    public Object lock;
    public int maxConcurrentStreams;

    public void startPendingStreams() {}

    @Override
    public void onException(Throwable t) {}
}
