package common;

import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Views of the ad splash layout (activity_splash_ad).
 */
public final class AdViewHolder {
    public final LinearLayout root;
    public final Button button;
    public final LinearLayout contentLayout;
    public final LinearLayout fallbackLayout;
    public final int kind;

    /**
     * This only holds the views. Every field is final and set once here.
     */
    public AdViewHolder(LinearLayout root, Button button, LinearLayout contentLayout, LinearLayout fallbackLayout, int kind) {
        this.root = root;
        this.button = button;
        this.contentLayout = contentLayout;
        this.fallbackLayout = fallbackLayout;
        this.kind = kind;
    }
}
