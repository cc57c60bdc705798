/*
 * Runs one of two UI steps for the weekly promo screen, chosen by id. Id 0 shows a non-cancelable
 * alert with a DialogButtonListener of id 2 on its button, and keeps the alert in the activity's
 * dialog field. Any other id closes that dialog if it is still showing, then opens the
 * approved-purchase modal for request code 1.
 */
package app.premium.purchase;

import android.app.Dialog;
import android.content.Intent;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.dialogs.DialogButtonListener;

import com.melbenia.businesscard.PremiumNovo.ApprovedPurchaseModalActivity;
import com.melbenia.businesscard.PremiumNovo.PurchaseWeekPromoActivity;

public final class WeekPromoDialogRunnable implements Runnable {
   public final int id;
   public final PurchaseWeekPromoActivity instance;

   public WeekPromoDialogRunnable(PurchaseWeekPromoActivity instance, int id) {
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
         builder.setPositiveButton(2131820687, new DialogButtonListener(this.instance, 2));
         (this.instance.dialog = builder.create()).setCancelable(false);
         if (this.instance.dialog.getWindow() != null) {
            this.instance.dialog.getWindow().setBackgroundDrawableResource(2131165344);
         }
         this.instance.dialog.show();
         break;
      default:
         Dialog dialog = this.instance.dialog;
         // The null check covers the case where id 0 never ran and no dialog was stored.
         if (dialog != null && dialog.isShowing()) {
            this.instance.dialog.dismiss();
         }
         Intent intent = new Intent(this.instance, ApprovedPurchaseModalActivity.class);
         // Unlike the annual promo path, this intent carries "entrarApp" set to true.
         intent.putExtra("entrarApp", true);
         this.instance.startActivityForResult(intent, 1);
      }

   }
}
