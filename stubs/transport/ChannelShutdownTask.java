/* Stand-in for gRPC's channel shutdown task (library internal that the app never runs). */
package transport;

public class ChannelShutdownTask {
    public RpcChannel channel;
}
