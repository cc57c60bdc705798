// Stand-in for WorkManager's ConstraintController.OnConstraintUpdatedCallback (library internal, never run by the app).
package app.work.constraints;

public interface ConstraintListener {
}
