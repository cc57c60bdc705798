/* Stand-in for androidx.core's ListViewAutoScrollHelper state (library internal that the app never runs). */
package scroll;

import android.view.View;
import android.widget.ListView;

public class ListAutoScroller {
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;
    public ScrollRamp ramp;
    public View target;
    public ListView listView;

    public boolean canScroll() {
        return false;
    }
}
