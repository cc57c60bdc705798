/* Stand-in for gRPC's Status (library internal that the app never runs). */
package rpc;

public class RpcStatus {
    public static RpcStatus UNAVAILABLE;

    public RpcStatus withDescription(String description) {
        return null;
    }
}
