/*
 * Base for controllers that each watch one device condition for a set of work specs.
 * replaceTrackedWorkSpecs keeps the ids whose specs match the subclass's constraint, then
 * registers or unregisters the controller with the shared WorkConstraintsTracker and reports the
 * result. notifyListener turns the current state into a met or unmet report, using the subclass's
 * isConstrainedState.
 */
package app.work.constraints;

import worktracking.WorkConstraintsTracker;

import workconstraints.ConstraintCallback;
import workconstraints.ConstraintTracker;

import workmodel.WorkSpec;

import androidx.work.Logger;

import java.util.ArrayList;

public abstract class ConstraintController {

    /**
     * Last state copied from the tracker; it stays null until the controller is first added there.
     */
    public Object state;
    public ConstraintListener listener;
    public final WorkConstraintsTracker tracker;
    public final ArrayList workSpecIds = new ArrayList();


    public ConstraintController(WorkConstraintsTracker tracker) {
        this.tracker = tracker;
    }


    public abstract boolean isConstrainedState(Object state);

    public abstract boolean matchesConstraint(WorkSpec workSpec);


    /**
     * With no matching specs, the controller leaves the tracker, and the final notifyListener
     * reports nothing because the id list is empty.
     */
    public final void replaceTrackedWorkSpecs(Iterable iterable) {
        // Clear previous work specs
        this.workSpecIds.clear();

        // Filter work specs that match this constraint
        for (WorkSpec workSpec : (Iterable<WorkSpec>) iterable) {
            if (this.matchesConstraint(workSpec)) {
                this.workSpecIds.add(workSpec.id);
            }
        }

        if (this.workSpecIds.isEmpty()) {
            this.tracker.removeController(this);
        } else {
            WorkConstraintsTracker workTracker = this.tracker;

            synchronized (workTracker.lock) {

                // Only a newly added controller copies the tracker state. The first one also
                // computes the initial state and starts tracking, all under the tracker lock.
                if (workTracker.controllers.add(this)) {
                    if (workTracker.controllers.size() == 1) {
                        workTracker.currentState = workTracker.computeInitialState();

                        Logger.get().debug(WorkConstraintsTracker.TAG,
                                String.format("%s: initial state = %s",
                                        workTracker.getClass().getSimpleName(),
                                        workTracker.currentState));

                        workTracker.startTracking();
                    }

                    this.state = workTracker.currentState;

                    this.notifyListener(this.listener, this.state);

                }

            }
        }

        // Also reached when the controller was already registered, in which case it reports with
        // its stored state.
        this.notifyListener(this.listener, this.state);
    }

    public final void notifyListener(ConstraintListener listener, Object state) {
        // Example: ids [a, b], a state that is not constrained, and only a met for the tracker, so
        // the callback gets [a]. A null or constrained state sends [a, b] to onConstraintsUnmet.
        if (!this.workSpecIds.isEmpty() && listener != null) {
            // A known state that is not constrained reports the met work specs, anything else reports them as unmet
            if (state != null && !this.isConstrainedState(state)) {
                ArrayList workSpecIds = this.workSpecIds;
                ConstraintTracker constraintTracker = (ConstraintTracker) listener;
                synchronized (constraintTracker.lock) {
                    ArrayList constraintsMetWorkSpecIds = new ArrayList<>();
                    for (String workSpecId : (ArrayList<String>) workSpecIds) {
                        if (constraintTracker.areConstraintsMet(workSpecId)) {
                            Logger.get().debug(ConstraintTracker.TAG,"Constraints met for " + workSpecId);
                            constraintsMetWorkSpecIds.add(workSpecId);
                        }
                    }
                    ConstraintCallback callback = constraintTracker.callback;
                    if (callback != null) {
                        callback.onConstraintsMet(constraintsMetWorkSpecIds);
                    }
                }
            } else {
                ArrayList workSpecIds = this.workSpecIds;
                ConstraintTracker constraintTracker = (ConstraintTracker) listener;
                constraintTracker.onConstraintsUnmet(workSpecIds);
            }
        }
    }
}
