/* Stand-in for a gRPC deadline timeout handler (library internal that the app never runs). */
package rpc;

public interface TimeoutHandler {
    void onTimeout();
}
