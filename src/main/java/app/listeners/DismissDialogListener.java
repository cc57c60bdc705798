/*
 * Closes whatever dialog it is attached to when a button in it is pressed. The stored type only
 * picks a switch branch, and each branch calls dismiss(). Callers such as MainResultCallback,
 * which passes 3, therefore get the same behavior whatever number they choose.
 */
package app.listeners;

import android.content.DialogInterface;

/** Every type just dismisses the dialog. */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final int type;

    public DismissDialogListener(int i) {
        this.type = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0: {
                dialogInterface.dismiss();
                return;
            }
            case 1: {
                dialogInterface.dismiss();
                return;
            }
            case 2:
                dialogInterface.dismiss();
                return;
            case 3: {
                dialogInterface.dismiss();
                return;
            }
            case 4:
                dialogInterface.dismiss();
                return;
            case 5: {
                dialogInterface.dismiss();
                return;
            }
            case 6: {
                dialogInterface.dismiss();
                return;
            }
            case 7: {
                dialogInterface.dismiss();
                return;
            }
            // Values outside 0 to 7, negatives included, land here and also just dismiss.
            default: {
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
