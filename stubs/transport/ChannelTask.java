/* Stand-in for gRPC's ManagedChannelImpl refresh task (library internal that the app never runs). */
package transport;

public class ChannelTask {
    public RpcChannel channel;
}
