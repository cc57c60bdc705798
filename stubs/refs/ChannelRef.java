/* Stand-in for a gRPC channel reference (library internal that the app never runs). */
package refs;

public class ChannelRef {
    public Object channel;
}
