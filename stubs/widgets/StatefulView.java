/* Stand-in for an appcompat view with a pending drawable-state refresh (library internal that the app never runs). */
package widgets;

public class StatefulView {
    public Object pendingRefresh;

    public void drawableStateChanged() {}
}
