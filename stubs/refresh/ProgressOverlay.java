/* Stand-in for a crossfading drawable pair on a host view (library internal that the app never runs). */
package refresh;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ProgressOverlay {
    public Drawable startDrawable;
    public Drawable endDrawable;
    public View hostView;
}
