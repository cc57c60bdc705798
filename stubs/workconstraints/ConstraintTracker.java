// Stand-in for WorkManager's WorkConstraintsTrackerImpl (library internal, never run by the app).
package workconstraints;

import android.content.Context;

import app.work.constraints.ConstraintListener;

import java.util.List;

public class ConstraintTracker implements ConstraintListener {
    public static final String TAG = "WorkConstraintsTracker";
    public final Object lock = new Object();
    public ConstraintCallback callback;

    public ConstraintTracker(Context context, Object taskExecutor, ConstraintCallback callback) {
    }

    /**
     * Always false; WorkManager checks every controller instead.
     */
    public boolean areConstraintsMet(String workSpecId) {
        return false;
    }

    public void onConstraintsUnmet(List workSpecIds) {
    }

    public void replace(Iterable workSpecs) {
    }
}
