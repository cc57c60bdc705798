/* Stand-in for gRPC's pending call of a channel (library internal that the app never runs). */
package transport;

public class PendingCall {
    public CallTracker tracker;
}
