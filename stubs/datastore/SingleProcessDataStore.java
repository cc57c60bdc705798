// Stand-in for DataStore's SingleProcessDataStore (library internal, never run by the app).
package datastore;

import java.io.File;
import java.util.Set;

public class SingleProcessDataStore {
    public Downstream m;
    public static final Object q = new Object();
    public static Set<String> p;

    public File b() {
        return null;
    }

    public static class Downstream {
        public void c(Object value) {
        }
    }
}
