/* Stand-in for gRPC's SerializingExecutor (library internal that the app never runs). */
package transport;

public class SerialTask {
    public void drain() {}
}
