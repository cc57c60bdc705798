/* Stand-in for gRPC's ManagedClientTransport (library internal that the app never runs). */
package transport;

import rpc.RpcStatus;

public class ManagedTransport {
    public void shutdown(RpcStatus status) {}
}
