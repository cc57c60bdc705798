/*
 * Click handler for the weekly promo screen. Id 0 starts the billing flow for the week promo
 * subscription, using the product details and offer stored in billingApp. Any other id hands
 * control to openSplashAndFinish.
 */
package app.premium.purchase;

import android.util.Log;
import android.view.View;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.melbenia.businesscard.PremiumNovo.PurchaseWeekPromoActivity;

import java.util.ArrayList;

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
         ProductDetails.SubscriptionOfferDetails offer = this.instance.billingApp.weekPromoOffer;
         // The logged token is the first offer on the product details, which may differ from the
         // offer used below. This line throws if that offer list is empty.
         Log.i("MyLog - PurchaseWeekPromo", "offertoken click: " + this.instance.billingApp.weekPromoSubscriptionProductDetails.getSubscriptionOfferDetails().get(0).getOfferToken());
         BillingFlowParams.ProductDetailsParams.Builder productParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
         productParamsBuilder.setProductDetails(this.instance.billingApp.weekPromoSubscriptionProductDetails);
         // weekPromoOffer must be set before the click, or this call throws.
         productParamsBuilder.setOfferToken(offer.getOfferToken());
         productParamsList.add(productParamsBuilder.build());
         BillingFlowParams.Builder flowParamsBuilder = BillingFlowParams.newBuilder();
         // The flow carries a single product together with its chosen offer token.
         flowParamsBuilder.setProductDetailsParamsList(new ArrayList<>(productParamsList));
         BillingFlowParams flowParams = flowParamsBuilder.build();
         this.instance.billingApp.billingClient.launchBillingFlow(this.instance, flowParams);
         break;
      default:
         this.instance.openSplashAndFinish();
      }

   }
}
