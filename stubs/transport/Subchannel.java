/* Stand-in for gRPC's InternalSubchannel (library internal that the app never runs). */
package transport;

import java.util.concurrent.Executor;

public class Subchannel {
    public ManagedTransport shutdownTransport;
    public ManagedTransport pendingTransport;
    public Executor executor;
}
