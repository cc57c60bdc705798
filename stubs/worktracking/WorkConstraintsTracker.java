// Stand-in for WorkManager's per-constraint ConstraintTracker (library internal, never run by the app).
package worktracking;

import app.work.constraints.ConstraintController;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class WorkConstraintsTracker {
    public static final String TAG = "ConstraintTracker";
    public final Object lock = new Object();
    public final Set<ConstraintController> controllers = new LinkedHashSet<>();
    public Object currentState;

    public Object computeInitialState() {
        return null;
    }

    public void startTracking() {
    }

    public void removeController(ConstraintController controller) {
    }
}
