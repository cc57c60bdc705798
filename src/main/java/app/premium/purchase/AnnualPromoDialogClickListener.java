package app.premium.purchase;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.melbenia.businesscard.PremiumNovo.PurchaseAnnualPromoActivity;

/**
 * The dialog is dismissed before either path runs. Id 0 then starts the purchase, and any other
 * id calls finish() directly.
 */
public final class AnnualPromoDialogClickListener implements View.OnClickListener {
   public final int id;
   public final PurchaseAnnualPromoActivity instance;
   public final AlertDialog dialog;

   public AnnualPromoDialogClickListener(PurchaseAnnualPromoActivity instance, AlertDialog dialog, int id) {
      this.id = id;
      this.instance = instance;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      switch(this.id) {
      case 0:
         this.dialog.dismiss();
         this.instance.launchPurchaseFlow();
         break;
      default:
         this.dialog.dismiss();
         this.instance.finish();
      }

   }
}
