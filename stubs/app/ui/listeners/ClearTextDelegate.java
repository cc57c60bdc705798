/* Stand-in for Material's clear-text end icon delegate (library internal that the app never runs). */
package app.ui.listeners;

import android.widget.EditText;

public class ClearTextDelegate {
    public EditText editText;

    public void refreshIconState() {}
}
