/* Stand-in for androidx.appcompat's DrawableContainerCompat (library internal that the app never runs). */
package drawable;

import android.graphics.drawable.Drawable;

public abstract class ContainerDrawable extends Drawable {
    public void animate(boolean schedule) {}
}
