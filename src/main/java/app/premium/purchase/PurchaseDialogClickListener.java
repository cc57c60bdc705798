/*
 * Handles the positive button of the purchase screen's dialogs; every mode dismisses the dialog
 * first and then leaves the screen in one of three ways. Modes 0 and 2 just finish the activity.
 * Mode 1 opens the card list with doNotAskRating set to true before finishing. Mode 3 and any
 * other value go through openSplashAndFinish.
 */
package app.premium.purchase;

import android.content.DialogInterface;
import android.content.Intent;

import com.melbenia.businesscard.Cartao.CartoesActivity;
import com.melbenia.businesscard.PremiumNovo.PurchaseActivity;

public final class PurchaseDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    public final PurchaseActivity activity;

    public PurchaseDialogClickListener(PurchaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0:
                dialogInterface.dismiss();
                activity.finish();
                break;
            case 1:
                dialogInterface.dismiss();
                Intent intentBack = new Intent(activity, CartoesActivity.class);
                intentBack.putExtra("doNotAskRating", true);
                activity.startActivity(intentBack);
                // The card list is started before finish, so the user lands on it rather than on
                // whatever lay under this activity.
                activity.finish();
                break;
            case 2:
                dialogInterface.dismiss();
                activity.finish();
                break;
            case 3:
                dialogInterface.dismiss();
                activity.openSplashAndFinish();
                break;
            default:
                dialogInterface.dismiss();
                activity.openSplashAndFinish();
        }
    }
}
