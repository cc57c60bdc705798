package binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Views of the splash layout (activity_splash).
 */
public final class ViewHolder {
    /**
     * Every field is null until something assigns it.
     */
    public Button button;
    public ImageView imageView;
    public LinearLayout contentLayout;
    public LinearLayout fallbackLayout;
}
