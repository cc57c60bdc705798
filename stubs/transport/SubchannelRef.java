/* Stand-in for gRPC's subchannel shutdown-now task (library internal that the app never runs). */
package transport;

public class SubchannelRef {
    public Subchannel subchannel;
}
