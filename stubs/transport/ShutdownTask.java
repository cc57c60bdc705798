/* Stand-in for gRPC's subchannel shutdown runnable (library internal that the app never runs). */
package transport;

import rpc.RpcStatus;

public class ShutdownTask implements Runnable {
    public ShutdownTask(Subchannel subchannel, RpcStatus status, int kind) {}

    @Override
    public void run() {}
}
