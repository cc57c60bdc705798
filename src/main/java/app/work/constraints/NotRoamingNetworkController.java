/*
 * Tracks work specs whose requiredNetworkType is 4 and reports them met only on a connected
 * network that is not roaming.
 */
package app.work.constraints;

import worktracking.WorkConstraintsTracker;

import workconstraints.NetworkState;

import workmodel.WorkSpec;

import android.os.Build;

import androidx.work.Logger;

public final class NotRoamingNetworkController extends ConstraintController {
    public static final String TAG = Logger.tagWithPrefix("NetworkNotRoamingCtrlr");

    @Override
    public final boolean isConstrainedState(Object state) {
        NetworkState networkState = (NetworkState) state;
        boolean isConnected;
        // Below API 24 roaming is not checked, so any connected network counts as met; the debug
        // message is logged on every call.
        if (Build.VERSION.SDK_INT < 24) {
            Logger logger = Logger.get();
            logger.debug(TAG, "Not-roaming network constraint is not supported before API 24, only checking for connected state.", new Throwable[0]);
            if (!networkState.connected) {
                isConnected = true;
            } else {
                isConnected = false;
            }
        } else if (!networkState.connected || !networkState.notRoaming) {
            // Example: connected while roaming leaves notRoaming false, so this returns true and
            // the specs are reported unmet.
            isConnected = true;
        } else {
            isConnected = false;
        }
        return isConnected;
    }

    @Override
    public final boolean matchesConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == 4;
    }

    public NotRoamingNetworkController(WorkConstraintsTracker workConstraintsTracker) {
        super(workConstraintsTracker);
    }
}
