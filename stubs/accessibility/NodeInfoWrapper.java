/* Stand-in for androidx.core's AccessibilityNodeInfoCompat (library internal that the app never runs). */
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public class NodeInfoWrapper {
    public AccessibilityNodeInfo nodeInfo;

    public void setText(CharSequence text) {}

    public void setHintText(CharSequence hintText) {}

    public void setBooleanProperty(int property, boolean value) {}
}
