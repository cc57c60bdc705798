// Stand-in for WorkManager's WorkConstraintsCallback (library internal, never run by the app).
package workconstraints;

import java.util.List;

public interface ConstraintCallback {
    void onConstraintsMet(List workSpecIds);
}
