/* Stand-in for Material's BottomSheetBehavior StateSettlingTracker (library internal that the app never runs). */
package sheet;

import libstub.material.BottomSheetBehavior;

public class StateSettlingTracker {
    public boolean pending;
    public BottomSheetBehavior behavior;
    public int targetState;

    public void settle(int state) {}
}
