/* Stand-in for Material's StartCompoundLayout (library internal that the app never runs). */
package app.ui.listeners;

import android.view.View;

public class StartLayout {
    public View labelView;
    public View iconView;
}
