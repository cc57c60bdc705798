package app.dialogs;

import android.content.DialogInterface;

import com.melbenia.businesscard.PremiumNovo.PurchaseWeekPromoActivity;

/**
 * The week promo's pending-purchase notice: its button closes the notice and goes on to the app.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final PurchaseWeekPromoActivity activity;
    public final int kind;

    public DialogButtonListener(PurchaseWeekPromoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The notice is dismissed before the activity finishes, so its window is not leaked.
        dialog.dismiss();
        activity.openSplashAndFinish();
    }
}
