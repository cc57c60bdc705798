/*
 * One controller class covers five conditions, picked by mode. Modes 0, 1 and the default take a
 * Boolean state and are constrained when it is false, while modes 2 and 3 take a NetworkState.
 * matchesConstraint picks the work specs each mode applies to from their constraints.
 */
package app.work.constraints;

import worktracking.WorkConstraintsTracker;

import workconstraints.NetworkState;

import workmodel.WorkSpec;

import android.os.Build;

public final class FlexibleConstraintController extends ConstraintController {
    // Selects which constraint this controller checks
    public final int mode;

    public FlexibleConstraintController(WorkConstraintsTracker workConstraintsTracker, int i) {
        super(workConstraintsTracker);
        this.mode = i;
    }

    @Override
    public final boolean isConstrainedState(Object state) {
        switch (this.mode) {
            case 0:
                return !((Boolean) state).booleanValue();
            case 1:
                return !((Boolean) state).booleanValue();
            case 2:
                NetworkState networkState = (NetworkState) state;
                    // This holds the constrained result. From API 26 the network must be both
                    // connected and validated, so connected but unvalidated gives true.
                    boolean isConnected;
                    if (Build.VERSION.SDK_INT >= 26) {
                        if (networkState.connected && networkState.validated) {
                            isConnected = false;
                        } else {
                            isConnected = true;
                        }
                    } else {
                        if (!networkState.connected) {
                            isConnected = true;
                        } else {
                            isConnected = false;
                        }
                    }
                    return isConnected;
            case 3:
                NetworkState state2 = (NetworkState) state;
                // Constrained when disconnected or metered; a connected unmetered network gives
                // false.
                return !state2.connected || state2.metered;
            default:
                return !((Boolean) state).booleanValue();
        }
    }

    @Override
    public final boolean matchesConstraint(WorkSpec workSpec) {
        boolean z = true;
        switch (this.mode) {
            case 0:
                if (!workSpec.constraints.requiresCharging) {
                    z = false;
                }
                return z;
            case 1:
                if (!workSpec.constraints.requiresBatteryNotLow) {
                    z = false;
                }
                return z;
            case 2:
                // Mode 2 tracks only specs whose requiredNetworkType is exactly 2.
                if (!(workSpec.constraints.requiredNetworkType == 2)) {
                    z = false;
                }
                return z;
            case 3:
                // Value 6 counts only from API 30; below that, such specs are not tracked here.
                if (!(workSpec.constraints.requiredNetworkType == 3 || (Build.VERSION.SDK_INT >= 30 && workSpec.constraints.requiredNetworkType == 6))) {
                    z = false;
                }
                return z;
            default:
                // Every mode other than 0 to 3 tracks requiresStorageNotLow.
                if (!workSpec.constraints.requiresStorageNotLow) {
                    z = false;
                }
                return z;
        }
    }
}
