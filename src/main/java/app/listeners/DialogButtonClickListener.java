/*
 * Closes an AlertDialog on a button click: action 0 cancels it and any other value dismisses it.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int action;

    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        // cancel() also dismisses, but first fires the dialog's cancel listener, which dismiss()
        // does not; actions 1, 2 and the default all behave the same.
        switch (action) {
            case 0:
                dialog.cancel();
                break;
            case 2:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }

    public DialogButtonClickListener(AlertDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }
}
