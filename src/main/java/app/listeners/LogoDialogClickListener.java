/*
 * Turns a dialog button press on the logo picker into one of three exits, fixed by the action
 * given at construction.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.melbenia.businesscard.EscolherLogotipoActivity;

/**
 * Handles the logo dialog buttons; action 0 returns RESULT_CANCELED and finishes, 1 exits through
 * the activity, anything else saves the selection.
 */
public final class LogoDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;

    public final EscolherLogotipoActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 1:
                EscolherLogotipoActivity.exitAfterDialog(activity, dialog);
                break;
            case 0:
                dialog.dismiss();
                // setResult comes before finish, as Android needs for the result to reach the
                // caller; the empty Intent carries no extras.
                activity.setResult(Activity.RESULT_CANCELED, new Intent());
                activity.finish();
                break;
            default:
                // The dialog closes before saveLogoSelection runs, so it is gone whatever the save
                // does next.
                dialog.dismiss();
                activity.saveLogoSelection();
                break;
        }
    }

    public LogoDialogClickListener(EscolherLogotipoActivity host, int action) {
        this.action = action;
        this.activity = host;
    }
}
