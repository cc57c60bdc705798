/* Stand-in for androidx.customview's ViewDragHelper (library internal that the app never runs). */
package drag;

public class DragHelper {
    public void setDragState(int state) {}

    public boolean continueSettling() {
        return false;
    }
}
