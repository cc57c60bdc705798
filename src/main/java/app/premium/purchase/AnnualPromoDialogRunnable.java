/*
 * Runs one of two UI steps for the annual promo screen, chosen by id. Id 0 builds a non-cancelable
 * alert and stores it in the activity's dialog field. Any other id closes that stored dialog if it
 * is still showing, then opens the approved-purchase modal for a result with request code 1. The
 * shared field is what lets the second path close the dialog that the first one opened.
 */
package app.premium.purchase;

import android.app.Dialog;
import android.content.Intent;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.listeners.DismissDialogListener;

import com.melbenia.businesscard.PremiumNovo.ApprovedPurchaseModalActivity;
import com.melbenia.businesscard.PremiumNovo.PurchaseAnnualPromoActivity;

public final class AnnualPromoDialogRunnable implements Runnable {
   public final int id;
   public final PurchaseAnnualPromoActivity instance;

   public AnnualPromoDialogRunnable(PurchaseAnnualPromoActivity instance, int id) {
      this.id = id;
      this.instance = instance;
   }

   @Override
   public final void run() {
      switch(this.id) {
      case 0:
         MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.instance, 0);
         builder.setTitle(2131820648);
         builder.setMessage(2131820970);
         builder.setPositiveButton(2131820896, new DismissDialogListener(8));
         (this.instance.dialog = builder.create()).setCancelable(false);
         if (this.instance.dialog.getWindow() != null) {
            this.instance.dialog.getWindow().setBackgroundDrawableResource(2131165344);
         }
         this.instance.dialog.show();
         break;
      default:
         Dialog dialog = this.instance.dialog;
         // The null check covers the case where id 0 never ran, so the field was never set.
         if (dialog != null && dialog.isShowing()) {
            this.instance.dialog.dismiss();
         }
         this.instance.startActivityForResult(new Intent(this.instance, ApprovedPurchaseModalActivity.class), 1);
      }

   }
}
