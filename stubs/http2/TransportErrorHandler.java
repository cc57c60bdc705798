/* Stand-in for gRPC's OkHttp transport error handler (library internal that the app never runs). */
package http2;

public interface TransportErrorHandler {
    void onException(Throwable t);
}
