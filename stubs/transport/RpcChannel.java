/* Stand-in for gRPC's ManagedChannelImpl (library internal that the app never runs). */
package transport;

import rpc.RpcStatus;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicBoolean;

public class RpcChannel {
    public static RpcStatus SHUTDOWN_STATUS;
    public static RpcStatus SHUTDOWN_NOW_STATUS;
    public IdleTimer idleTimer;
    public boolean shuttingDown;
    public Delayed delayedTransport;
    public Collection pendingCalls;
    public InUse inUseTracker;
    public Object pendingCallsKey;
    public AtomicBoolean shutdownRequested;
    public ManagedTransport transportPool;

    public void terminate() {}

    public void refresh() {}

    public static class IdleTimer {
        public void cancel() {}
    }

    public static class Delayed {
        public void reprocess() {}
    }

    public static class InUse {
        public void update(Object key, boolean inUse) {}
    }
}
