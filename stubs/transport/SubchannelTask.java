/* Stand-in for gRPC's subchannel address-change task (library internal that the app never runs). */
package transport;

public class SubchannelTask {
    public Object owner;
}
