package app.premium.purchase;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.melbenia.businesscard.PremiumNovo.ChangePurchaseSplashActivity;
import billing.BillingFlowParams;
import billing.OfferDetails;
import builders.BillingFlowParamsBuilder;
import params.PurchaseArgs;
import updates.SubscriptionUpdateParams;

import java.util.ArrayList;

public final class ChangePurchaseClickListener implements View.OnClickListener {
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
                OfferDetails offerToken = activity.app.changeOfferDetails;
                Log.i("MyLog - ChangePurchaseSplashActivity", "offertoken click: " + ((OfferDetails) activity.app.changeProductDetails.offerDetailsList.get(0)).offerToken);
                BillingFlowParamsBuilder productParamsBuilder = new BillingFlowParamsBuilder(21, false);
                productParamsBuilder.setProductDetails(activity.app.changeProductDetails);
                productParamsBuilder.setOfferToken(offerToken.offerToken);
                productList.add(productParamsBuilder.buildProductDetailsParams());

                BillingFlowParamsBuilder builder = BillingFlowParams.newBuilder();
                builder.productDetailsParamsList = new ArrayList<>(productList);

                String oldSkuPurchaseToken = activity.binding.readString("currentPurchaseToken");
                boolean hasOldSkuInformation =
                        !TextUtils.isEmpty(oldSkuPurchaseToken)
                                || !TextUtils.isEmpty(null);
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

                PurchaseArgs args = new PurchaseArgs(1);
                args.purchaseToken = oldSkuPurchaseToken;
                args.replacementMode = 5;
                args.externalTransactionId = null;

                SubscriptionUpdateParams subscriptionUpdateParams = new SubscriptionUpdateParams();
                subscriptionUpdateParams.oldPurchaseToken = args.purchaseToken;
                subscriptionUpdateParams.replacementMode = args.replacementMode;
                subscriptionUpdateParams.externalTransactionId = args.externalTransactionId;
                builder.subscriptionUpdateParams = subscriptionUpdateParams;

                BillingFlowParams flowParams = builder.buildFlowParams();
                activity.app.billingClient.launchBillingFlow(activity, flowParams);
                break;
            default:
                activity.onBackPressed();
                break;
        }
    }
}
