package app.premium.purchase;

import android.view.View;

import com.melbenia.businesscard.PremiumNovo.PurchaseAnnualPromoActivity;

/**
 * Id 0 (the close button) offers the promo again in a dialog. Every other id starts the purchase.
 */
public final class AnnualPromoClickListener implements View.OnClickListener {
   public final int id;
   public final PurchaseAnnualPromoActivity instance;

   public AnnualPromoClickListener(PurchaseAnnualPromoActivity instance, int id) {
      this.id = id;
      this.instance = instance;
   }

   @Override
   public final void onClick(View view) {
      switch(this.id) {
      case 0:
         this.instance.showOfferDialog();
         break;
      default:
         this.instance.launchPurchaseFlow();
      }

   }
}
