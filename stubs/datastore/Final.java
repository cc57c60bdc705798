// Stand-in for DataStore's Final state (library internal, never run by the app).
package datastore;

public class Final {
    public Final(Throwable error) {
    }
}
