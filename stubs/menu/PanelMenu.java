/* Stand-in for androidx.appcompat's MenuBuilder (library internal that the app never runs). */
package menu;

import android.view.Menu;

public interface PanelMenu extends Menu {
    void suspendUpdates();

    void resumeUpdates();
}
