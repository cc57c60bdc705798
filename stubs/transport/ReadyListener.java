/* Stand-in for gRPC's stream onReady listener (library internal that the app never runs). */
package transport;

public interface ReadyListener {
    void onReady();
}
