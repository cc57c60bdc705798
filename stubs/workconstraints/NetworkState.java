// Stand-in for WorkManager's NetworkState (library internal, never run by the app).
package workconstraints;

public class NetworkState {
    public boolean connected;
    public boolean validated;
    public boolean metered;
    public boolean notRoaming;
}
