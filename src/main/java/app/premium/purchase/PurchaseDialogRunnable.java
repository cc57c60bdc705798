/*
 * Shows the outcome of a purchase attempt, chosen by mode. Mode 0 shows a non-cancelable
 * cancelled-purchase dialog, mode 1 a non-cancelable under-review dialog, and any other value
 * opens the approval modal. Each path reads the launching intent's "splash" extra to decide where
 * the user goes next. With that extra set, the dialog buttons hand over to
 * PurchaseDialogClickListener to leave the screen, and the modal receives "entrarApp". The cancel
 * dialog is stored in activity.dialog and the review dialog in activity.alertDialog.
 */
package app.premium.purchase;

import app.listeners.ApplicationCallbacks;
import app.listeners.DismissDialogListener;

import android.content.Intent;

import com.melbenia.businesscard.PremiumNovo.ApprovedPurchaseModalActivity;
import com.melbenia.businesscard.PremiumNovo.PurchaseActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class PurchaseDialogRunnable implements Runnable {
    public final int mode;

    public final PurchaseActivity activity;

    public PurchaseDialogRunnable(PurchaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                MaterialAlertDialogBuilder alertBill = new MaterialAlertDialogBuilder(activity, 0);
                alertBill.setTitle(com.melbenia.businesscard.R.string.ui_prodcancel);
                alertBill.setMessage(com.melbenia.businesscard.R.string.ui_restaurartexto);
                // Both billing listeners are replaced with new ApplicationCallbacks before the
                // dialog is shown, just as the change-purchase screen does on cancel.
                activity.billingApp.purchaseListener = new ApplicationCallbacks(activity.billingApp);
                activity.billingApp.billingListener = new ApplicationCallbacks(activity.billingApp);

                // With splash set, the button reads Continue and, through listener mode 3, runs
                // openSplashAndFinish; otherwise an OK button closes the dialog through
                // DismissDialogListener.
                if(activity.getIntent().getBooleanExtra("splash", false)) {
                    alertBill.setPositiveButton(com.melbenia.businesscard.R.string.ui_continue, new PurchaseDialogClickListener(activity, 3));
                } else {
                    alertBill.setPositiveButton(com.melbenia.businesscard.R.string.ui_ok, new DismissDialogListener(7));
                }

                activity.dialog = alertBill.create();
                activity.dialog.setCancelable(false);

                if (activity.dialog.getWindow() != null) {
                    activity.dialog.getWindow().setBackgroundDrawableResource(com.melbenia.businesscard.R.drawable.dialogbg);
                }
                activity.dialog.show();
                break;
            case 1:
                MaterialAlertDialogBuilder alertBuilder = new MaterialAlertDialogBuilder(activity, 0);
                alertBuilder.setTitle(com.melbenia.businesscard.R.string.ui_controlrevisao_title);
                alertBuilder.setMessage(com.melbenia.businesscard.R.string.ui_controlrevisao_txt);

                // With splash set, Continue leads to the card list (listener mode 1); otherwise OK
                // only finishes this activity (listener mode 2).
                if(activity.getIntent().getBooleanExtra("splash", false)){
                    alertBuilder.setPositiveButton(com.melbenia.businesscard.R.string.ui_continue, new PurchaseDialogClickListener(activity, 1));
                } else {
                    alertBuilder.setPositiveButton(com.melbenia.businesscard.R.string.ui_ok, new PurchaseDialogClickListener(activity, 2));
                }

                activity.alertDialog = alertBuilder.create();
                activity.alertDialog.setCancelable(false);
                if (activity.alertDialog.getWindow() != null) {
                    activity.alertDialog.getWindow().setBackgroundDrawableResource(com.melbenia.businesscard.R.drawable.dialogbg);
                }

                // Show it
                activity.alertDialog.show();
                break;
            default:
                // Closes a cancel dialog still on screen before the modal opens; a null or hidden
                // dialog is skipped.
                if(activity.dialog != null && activity.dialog.isShowing()) activity.dialog.dismiss();

                Intent intentPurchaseModal = new Intent(activity, ApprovedPurchaseModalActivity.class);
                if(activity.getIntent().getBooleanExtra("splash", false)) {
                    intentPurchaseModal.putExtra("entrarApp", true);
                }
                // The modal's result comes back to this activity under request code 1.
                activity.startActivityForResult(intentPurchaseModal,1);
                break;
        }
    }
}
