/* Stand-in for Material's BottomSheetBehavior StateSettlingTracker (library internal that the app never runs). */
package sheet;

public class SubscriptionUpdateParams {
    public boolean pending;
    public Object behavior;
    public int targetState;

    public void settle(int state) {}
}
