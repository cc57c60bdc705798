/* Stand-in for androidx.core's AccessibilityDelegateCompat (library internal that the app never runs). */
package viewsupport;

import accessibility.NodeInfoWrapper;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

public class AccessibilityDelegateBase {
    protected final View.AccessibilityDelegate platformDelegate = new View.AccessibilityDelegate();

    public void onInitializeNodeInfo(View host, NodeInfoWrapper info) {}

    public void onPopulateEvent(View host, AccessibilityEvent event) {}
}
