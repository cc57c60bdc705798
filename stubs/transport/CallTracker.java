/* Stand-in for gRPC's pending-call tracker (library internal that the app never runs). */
package transport;

public class CallTracker {
    public RpcChannel channel;
}
