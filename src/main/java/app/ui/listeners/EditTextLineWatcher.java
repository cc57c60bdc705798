/*
 * Keeps a TextInputLayout updated after every edit of its EditText and tracks the EditText's line
 * count, so that when the text loses lines the field's minimum height returns to the layout's
 * stored original height.
 */
package app.ui.listeners;

import viewsupport.ViewRegistry;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import libstub.material.TextInputLayout;

import java.util.WeakHashMap;

public final class EditTextLineWatcher implements TextWatcher {
    public final EditText editText;
    public final TextInputLayout inputLayout;

    /**
     * Line count seen at the last edit, seeded from the EditText when the watcher is created so
     * the first edit compares against the initial layout.
     */
    public int lineCount;

    public EditTextLineWatcher(TextInputLayout inputLayout, EditText editText) {
        this.inputLayout = inputLayout;
        this.editText = editText;
        this.lineCount = editText.getLineCount();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable text) {
        // The first argument is false while the layout is restoring saved state, and true
        // otherwise.
        inputLayout.u(!inputLayout.restoringSavedState, false);
        // n and v run only when their matching flags q and y are set.
        if (inputLayout.q) {
            inputLayout.n(text);
        }
        if (inputLayout.y) {
            inputLayout.v(text);
        }
        // Only a drop in line count resets the minimum height to the layout's originalEditTextMinimumHeight. Growth just
        // records the new count, so the next shrink is measured from it.
        int newLineCount = editText.getLineCount();
        int previousLineCount = lineCount;
        if (newLineCount != previousLineCount) {
            if (newLineCount < previousLineCount) {
                WeakHashMap weakHashMap = ViewRegistry.views;
                if (editText.getMinimumHeight() != inputLayout.originalEditTextMinimumHeight) {
                    editText.setMinimumHeight(inputLayout.originalEditTextMinimumHeight);
                }
            }
            lineCount = newLineCount;
        }
    }
}
