/*
 * Tracks work specs whose requiredNetworkType is 5 and reports them met only on a connected
 * metered network.
 */
package app.work.constraints;

import worktracking.WorkConstraintsTracker;

import workconstraints.NetworkState;

import workmodel.WorkSpec;

import android.os.Build;

import androidx.work.Logger;

public final class MeteredNetworkController extends ConstraintController {
    public static final String TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr");

    @Override
    public final boolean isConstrainedState(Object state) {
        NetworkState networkState = (NetworkState) state;
        boolean isConnected;
        // Below API 26 the metered flag is not checked, so any connected network counts as met;
        // the debug message is logged on every call.
        if (Build.VERSION.SDK_INT < 26) {
            Logger logger = Logger.get();
            logger.debug(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.", new Throwable[0]);
            if (!networkState.connected) {
                isConnected = true;
            } else {
                isConnected = false;
            }
        } else if (!networkState.connected || !networkState.metered) {
            // Example: connected but unmetered returns true, so the specs are reported unmet.
            isConnected = true;
        } else {
            isConnected = false;
        }
        return isConnected;
    }

    @Override
    public final boolean matchesConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == 5;
    }

    public MeteredNetworkController(WorkConstraintsTracker workConstraintsTracker) {
        super(workConstraintsTracker);
    }
}
