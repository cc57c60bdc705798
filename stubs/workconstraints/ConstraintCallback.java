/* Stand-in for WorkManager's WorkConstraintsCallback (library internal that the app never runs). */
package workconstraints;

import java.util.List;

public interface ConstraintCallback {
    void onConstraintsMet(List ids);
}
