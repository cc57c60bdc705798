/* Stand-in for gRPC's deadline task (library internal that the app never runs). */
package transport;

public class TimeoutTask {
    public Object handler;
}
