/* Stand-in for ViewCompat's private view map (library internal that the app never runs). */
package viewsupport;

import java.util.WeakHashMap;

public class ViewRegistry {
    public static WeakHashMap views;
}
