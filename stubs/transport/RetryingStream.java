/* Stand-in for gRPC's RetriableStream (library internal that the app never runs). */
package transport;

public class RetryingStream {
    public boolean cancelled;
    public ReadyListener listener;

    public void drain(Object substream) {}
}
