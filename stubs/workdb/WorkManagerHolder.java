/* Stand-in for WorkManagerImpl with its WorkDatabase and WorkSpecDao (library internal that the app never runs). */
package workdb;

import android.content.Context;

import workmodel.WorkSpec;

public class WorkManagerHolder {
    public Database database;

    /**
     * Always null; WorkManagerImpl gives an instance or throws.
     */
    public static WorkManagerHolder getInstance(Context context) {
        return null;
    }

    public static class Database {
        public Dao workSpecDao() {
            return null;
        }
    }

    public static class Dao {
        public WorkSpec getWorkSpec(String id) {
            return null;
        }
    }
}
