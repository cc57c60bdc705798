/*
 * Starts a subscription replacement through the billing client when mode is 0, and otherwise acts
 * as a back button for the change-purchase screen. Mode 0 takes the yearly promo product details
 * and offer from the activity's app object and reads the current purchase token from the
 * activity's prefs. It passes both to launchBillingFlow, so the existing subscription is replaced
 * instead of a second one being bought. A stored token must exist before the click, because an
 * empty one ends in an exception instead of a billing flow.
 */
package app.premium.purchase;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.melbenia.businesscard.PremiumNovo.ChangePurchaseSplashActivity;

import java.util.ArrayList;

public final class ChangePurchaseClickListener implements View.OnClickListener {
    /**
     * Picks the click behaviour: 0 launches the plan change, and any other value goes back.
     */
    public final int mode;

    public final ChangePurchaseSplashActivity activity;

    public ChangePurchaseClickListener(ChangePurchaseSplashActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                ArrayList productList = new ArrayList<>();
                // The change goes to the yearly promo plan that this screen shows.
                ProductDetails.SubscriptionOfferDetails offerToken = activity.app.yearPromoOffer;
                Log.i("MyLog - ChangePurchaseSplashActivity", "offertoken click: " + activity.app.yearPromoSubscriptionProductDetails.getSubscriptionOfferDetails().get(0).getOfferToken());
                BillingFlowParams.ProductDetailsParams.Builder productParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                productParamsBuilder.setProductDetails(activity.app.yearPromoSubscriptionProductDetails);
                // The offer token, not the product alone, picks which priced offer the billing
                // sheet shows; yearPromoOffer must be non-null here, or this line throws
                // NullPointerException.
                productParamsBuilder.setOfferToken(offerToken.getOfferToken());
                productList.add(productParamsBuilder.build());

                BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                builder.setProductDetailsParamsList(new ArrayList<>(productList));

                // This is the same key that PremiumHelper.savePurchase writes on every saved
                // purchase; it identifies the subscription being replaced.
                String oldSkuPurchaseToken = activity.prefs.getString("currentPurchaseToken");
                boolean hasOldSkuInformation =
                        !TextUtils.isEmpty(oldSkuPurchaseToken)
                                || !TextUtils.isEmpty(null);
                // hasExternalId is always false, so the checks below come down to the stored
                // token: an empty or missing token throws the second IllegalArgumentException, and
                // a non-empty one continues.
                boolean hasExternalId = !TextUtils.isEmpty(null);

                if (hasOldSkuInformation && hasExternalId) {
                    throw new IllegalArgumentException(
                            "Please provide Old SKU purchase information(token/id) "
                                    + "or original external transaction id, not both.");
                } else if (!hasOldSkuInformation && !hasExternalId) {
                    throw new IllegalArgumentException(
                            "Old SKU purchase information(token/id) or original external transaction "
                                    + "id must be provided.");
                }

                // Replacement mode 5: the new plan is charged in full at once.
                builder.setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                        .setOldPurchaseToken(oldSkuPurchaseToken).setSubscriptionReplacementMode(5).build());

                BillingFlowParams flowParams = builder.build();
                // The purchase outcome arrives through the client's purchases-updated listener;
                // this call only opens the purchase sheet over the activity.
                activity.app.billingClient.launchBillingFlow(activity, flowParams);
                break;
            default:
                // Every mode other than 0 ends up here.
                activity.onBackPressed();
                break;
        }
    }
}
