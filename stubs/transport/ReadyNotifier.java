/* Stand-in for gRPC's onReady notification task (library internal that the app never runs). */
package transport;

public class ReadyNotifier {
    public ReadyListener listener;
}
