/* Stand-in for gRPC's delayed half-close task (library internal that the app never runs). */
package transport;

public class HalfCloseTask {
    public ClientCall call;
}
