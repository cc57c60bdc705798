/*
 * Handles the buttons of the main screen's dialogs. Type 0 closes the activity. Any other type
 * closes the dialog and asks for the storage write permission through the activity's launcher.
 */
package app.listeners;

import android.content.DialogInterface;

import com.melbenia.businesscard.MainActivity;

public final class MainDialogListener implements DialogInterface.OnClickListener {
    public final int type;
    public final MainActivity activity;

    public MainDialogListener(MainActivity mainActivity, int i) {
        this.type = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivity mainActivity = this.activity;
        switch (this.type) {
            case 0: {
                // Finishing the activity also takes down its dialog, so no separate dismiss is
                // done here.
                mainActivity.finish();
                return;
            }
            case 1: {
                mainActivity.getClass();
                dialogInterface.dismiss();
                // Type 1 and all other types behave alike; the grant result goes to whatever
                // callback the launcher was registered with.
                mainActivity.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                return;
            }
            default: {
                mainActivity.getClass();
                dialogInterface.dismiss();
                mainActivity.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                return;
            }
        }
    }
}
