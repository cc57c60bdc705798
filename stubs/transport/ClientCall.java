/* Stand-in for gRPC's ClientCall (library internal that the app never runs). */
package transport;

public class ClientCall {
    public void halfClose() {}
}
