// Stand-in for DataStore's Final state (library internal, never run by the app).
package b0;

public class j_2 {
    public j_2(Throwable error) {
    }
}
