/*
 * Handles the controls of the purchase screen, chosen by mode. Modes 0 and 1 select the weekly or
 * annual plan, mode 2 buys the selected plan, and any other value runs the screen's back handling.
 * The selection is kept as a string in activity.productId, either "WEEKLY_SUBS" or "ANNUAL_SUBS",
 * and shown by swapping the two option backgrounds. Mode 2 reads that string and the
 * purchaseSwitch state to choose the product details and offer from activity.billingApp, then
 * opens the billing sheet.
 */
package app.premium.purchase;

import android.util.Log;
import android.view.View;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.melbenia.businesscard.PremiumNovo.PurchaseActivity;

import java.util.ArrayList;

public final class PurchaseOptionClickListener implements View.OnClickListener {
    public final int mode;

    public final PurchaseActivity activity;

    public PurchaseOptionClickListener(PurchaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                // The purchase button is shown on every option tap, even when that option was
                // already selected.
                activity.binding.purchaseButton.setVisibility(View.VISIBLE);

                // productId must be non-null here or equals throws; tapping the plan that is
                // already selected skips the background swap.
                if(!activity.productId.equals("WEEKLY_SUBS")) {
                    activity.productId = "WEEKLY_SUBS";
                    activity.binding.weeklyOption.setBackgroundResource(com.melbenia.businesscard.R.drawable.roundedbg_gpay_selected);
                    activity.binding.annualOptionLayout.setBackgroundResource(com.melbenia.businesscard.R.drawable.roundedbg_gpay);
                }
                break;
            case 1:
                activity.binding.purchaseButton.setVisibility(View.VISIBLE);

                if(!activity.productId.equals("ANNUAL_SUBS")) {
                    // In mode 2 the switch only matters for the weekly purchase, where it picks
                    // the trial offer, so it is turned off when moving to annual.
                    activity.binding.purchaseSwitch.setChecked(false);

                    activity.productId = "ANNUAL_SUBS";
                    activity.binding.weeklyOption.setBackgroundResource(com.melbenia.businesscard.R.drawable.roundedbg_gpay);
                    activity.binding.annualOptionLayout.setBackgroundResource(com.melbenia.businesscard.R.drawable.roundedbg_gpay_selected);
                }
                break;
            case 2:
                // Stays null, and no product is added to the list, when productId is neither
                // "WEEKLY_SUBS" nor "ANNUAL_SUBS".
                ProductDetails.SubscriptionOfferDetails offerToken = null;

                ArrayList productList = new ArrayList<>();
                if(activity.productId.equals("WEEKLY_SUBS")) {
                    offerToken = activity.billingApp.weekOffer;
                    // A checked switch replaces weekOffer with trialOffer, and that offer's token
                    // is paired with the weekly product details below.
                    if (activity.binding.purchaseSwitch.isChecked()) {
                        offerToken = activity.billingApp.trialOffer;
                    }
                    Log.i("MyLog - PurchaseActivity", "offertoken click: " + activity.billingApp.weekSubscriptionProductDetails.getSubscriptionOfferDetails().get(0).getOfferToken());
                    BillingFlowParams.ProductDetailsParams.Builder productParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                    productParamsBuilder.setProductDetails(activity.billingApp.weekSubscriptionProductDetails);
                    productParamsBuilder.setOfferToken(offerToken.getOfferToken());
                    productList.add(productParamsBuilder.build());
                } else if(activity.productId.equals("ANNUAL_SUBS")) {
                    // The annual path ignores the switch and always uses yearOffer with the yearly
                    // product details.
                    offerToken = activity.billingApp.yearOffer;
                    Log.i("MyLog - PurchaseActivity", "offertoken click: " + activity.billingApp.yearSubscriptionProductDetails.getSubscriptionOfferDetails().get(0).getOfferToken());
                    BillingFlowParams.ProductDetailsParams.Builder productParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                    productParamsBuilder.setProductDetails(activity.billingApp.yearSubscriptionProductDetails);
                    productParamsBuilder.setOfferToken(offerToken.getOfferToken());
                    productList.add(productParamsBuilder.build());
                }

                BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                builder.setProductDetailsParamsList(new ArrayList<>(productList));
                BillingFlowParams flowParams = builder.build();
                // The purchase outcome arrives through the billing client's purchases-updated
                // listener, not as a return value of this call.
                activity.billingApp.billingClient.launchBillingFlow(activity, flowParams);
                break;
            default:
                PurchaseActivity.handleBackPress(activity);
                break;
        }
    }
}
