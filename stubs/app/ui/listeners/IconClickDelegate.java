/* Stand-in for a Material end icon delegate's click handler (library internal that the app never runs). */
package app.ui.listeners;

public class IconClickDelegate {
    public void handleClick() {}
}
