/* Stand-in for Material's password-toggle end icon delegate (library internal that the app never runs). */
package app.ui.listeners;

import android.widget.EditText;

public class PasswordToggleDelegate {
    public EditText passwordField;

    public void refreshIconState() {}
}
