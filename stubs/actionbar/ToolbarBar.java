/* Stand-in for androidx.appcompat's ToolbarActionBar (library internal that the app never runs). */
package actionbar;

import android.view.Menu;
import android.view.Window;

public class ToolbarBar {
    public Window.Callback windowCallback;

    public Menu getMenu() {
        return null;
    }
}
