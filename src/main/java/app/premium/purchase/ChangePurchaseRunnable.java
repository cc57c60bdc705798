/*
 * Runs one of two follow-ups on the change-purchase screen, chosen by mode: 0 reports a successful
 * plan change, and any other value reports a cancelled one. The success path closes any dialog
 * left in activity.dialog and opens the approval modal for a result with request code 1. The
 * cancel path builds a new dialog and stores it in that same field, so a later success run can
 * close it. It also swaps the app's purchase and billing listeners for new ApplicationCallbacks
 * objects.
 */
package app.premium.purchase;

import app.listeners.ApplicationCallbacks;
import app.listeners.DismissDialogListener;

import android.content.Intent;

import com.melbenia.businesscard.PremiumNovo.ApprovedPurchaseModalActivity;
import com.melbenia.businesscard.PremiumNovo.ChangePurchaseSplashActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class ChangePurchaseRunnable implements Runnable {
    public final int mode;

    public final ChangePurchaseSplashActivity activity;

    public ChangePurchaseRunnable(ChangePurchaseSplashActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // Skips both a null dialog and one already hidden, so this works when the cancel
                // dialog was never shown.
                if(activity.dialog != null && activity.dialog.isShowing()) activity.dialog.dismiss();

                Intent intentPurchaseModal = new Intent(activity, ApprovedPurchaseModalActivity.class);
                // The modal receives the text to display through the "txt" extra.
                intentPurchaseModal.putExtra("txt", activity.getString(com.melbenia.businesscard.R.string.ui_prodalterada));
                activity.startActivityForResult(intentPurchaseModal,1);
                break;
            default:
                MaterialAlertDialogBuilder alertBill = new MaterialAlertDialogBuilder(activity, 0);
                alertBill.setTitle(com.melbenia.businesscard.R.string.ui_prodcancel);
                alertBill.setMessage(com.melbenia.businesscard.R.string.ui_restaurartexto);
                // Both listeners on the app object are replaced before the dialog appears, so
                // later billing callbacks reach fresh ApplicationCallbacks instances instead of
                // whatever was set before.
                activity.app.purchaseListener = new ApplicationCallbacks(activity.app);
                activity.app.billingListener = new ApplicationCallbacks(activity.app);

                alertBill.setPositiveButton(com.melbenia.businesscard.R.string.ui_ok, new DismissDialogListener(6));

                activity.dialog = alertBill.create();
                // A non-cancelable dialog ignores back presses and outside touches, which leaves
                // the positive button as the only way to close it.
                activity.dialog.setCancelable(false);

                if (activity.dialog.getWindow() != null) {
                    activity.dialog.getWindow().setBackgroundDrawableResource(com.melbenia.businesscard.R.drawable.dialogbg);

                }
                activity.dialog.show();
                break;
        }
    }
}
