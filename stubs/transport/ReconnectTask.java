/* Stand-in for gRPC's subchannel reconnect task (library internal that the app never runs). */
package transport;

public class ReconnectTask {
    public Object scheduled;
    public State state;

    public void reconnect() {}

    public static class State {
        public boolean isActive() {
            return false;
        }
    }
}
