package app.premium.purchase;

import android.util.Log;
import android.view.View;

import com.melbenia.businesscard.PremiumNovo.PurchaseWeekPromoActivity;

import java.util.ArrayList;

/**
 * Id 0 launches the billing flow for the week promo product. Any other id closes the screen.
 */
public final class WeekPromoClickListener implements View.OnClickListener {
   public final int id;
   public final PurchaseWeekPromoActivity instance;

   public WeekPromoClickListener(PurchaseWeekPromoActivity instance, int id) {
      this.id = id;
      this.instance = instance;
   }

   @Override
   public final void onClick(View view) {
      switch(this.id) {
      case 0:
         ArrayList productParamsList = new ArrayList<>();
         o1.h offer = this.instance.app.weekPromoOffer;
         // Logs the token of the product's first offer, so the product must have at least one
         // offer here.
         Log.i("MyLog - PurchaseWeekPromo", "offertoken click: " + ((o1.h) this.instance.app.weekPromoProduct.h.get(0)).b);
         V0.c_2 productParamsBuilder = new V0.c_2(21, false);
         productParamsBuilder.y(this.instance.app.weekPromoProduct);
         // The offer token comes from weekPromoOffer, which may differ from the first offer that
         // was logged.
         productParamsBuilder.x(offer.b);
         productParamsList.add(productParamsBuilder.g());
         V0.c_2 flowParamsBuilder = o1.c_2.a();
         flowParamsBuilder.b = new ArrayList<>(productParamsList);
         o1.c_2 flowParams = flowParamsBuilder.h();
         this.instance.app.billingClient.c(this.instance, flowParams);
         break;
      default:
         this.instance.close();
      }

   }
}
