package app.premium.purchase;

import android.view.View;

import com.melbenia.businesscard.PremiumNovo.PurchaseAnnualPromoActivity;

/**
 * Id 0 starts the purchase. Every other id closes the promo screen.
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
         this.instance.startPurchase();
         break;
      default:
         this.instance.close();
      }

   }
}
