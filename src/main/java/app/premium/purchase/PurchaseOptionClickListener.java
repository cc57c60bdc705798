package app.premium.purchase;

import android.util.Log;
import android.view.View;

import com.melbenia.businesscard.PremiumNovo.PurchaseActivity;
import billing.BillingFlowParams;
import billing.OfferDetails;
import builders.BillingFlowParamsBuilder;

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
                activity.binding.purchaseButton.setVisibility(View.VISIBLE);

                if(!activity.productId.equals("WEEKLY_SUBS")) {
                    activity.productId = "WEEKLY_SUBS";
                    activity.binding.weeklyOption.setBackgroundResource(com.melbenia.businesscard.R.drawable.roundedbg_gpay_selected);
                    activity.binding.annualOption.setBackgroundResource(com.melbenia.businesscard.R.drawable.roundedbg_gpay);
                    activity.binding.extraOption.setBackgroundResource(com.melbenia.businesscard.R.drawable.roundedbg_gpay);
                }
                break;
            case 1:
                activity.binding.purchaseButton.setVisibility(View.VISIBLE);

                if(!activity.productId.equals("ANNUAL_SUBS")) {
                    activity.binding.weeklyOfferSwitch.setChecked(false);

                    activity.productId = "ANNUAL_SUBS";
                    activity.binding.weeklyOption.setBackgroundResource(com.melbenia.businesscard.R.drawable.roundedbg_gpay);
                    activity.binding.annualOption.setBackgroundResource(com.melbenia.businesscard.R.drawable.roundedbg_gpay_selected);
                    activity.binding.extraOption.setBackgroundResource(com.melbenia.businesscard.R.drawable.roundedbg_gpay);
                }
                break;
            case 2:
                OfferDetails offerToken = null;

                ArrayList productList = new ArrayList<>();
                if(activity.productId.equals("WEEKLY_SUBS")) {
                    offerToken = activity.billingApp.weeklyOfferDetails;
                    if (activity.binding.weeklyOfferSwitch.isChecked()) {
                        offerToken = activity.billingApp.weeklyAlternateOfferDetails;
                    }
                    Log.i("MyLog - PurchaseActivity", "offertoken click: " + ((OfferDetails) activity.billingApp.weeklyProductDetails.offerDetailsList.get(0)).offerToken);
                    BillingFlowParamsBuilder productParamsBuilder = new BillingFlowParamsBuilder(21, false);
                    productParamsBuilder.setProductDetails(activity.billingApp.weeklyProductDetails);
                    productParamsBuilder.setOfferToken(offerToken.offerToken);
                    productList.add(productParamsBuilder.buildProductDetailsParams());
                } else if(activity.productId.equals("ANNUAL_SUBS")) {
                    offerToken = activity.billingApp.annualOfferDetails;
                    Log.i("MyLog - PurchaseActivity", "offertoken click: " + ((OfferDetails) activity.billingApp.annualProductDetails.offerDetailsList.get(0)).offerToken);
                    BillingFlowParamsBuilder productParamsBuilder = new BillingFlowParamsBuilder(21, false);
                    productParamsBuilder.setProductDetails(activity.billingApp.annualProductDetails);
                    productParamsBuilder.setOfferToken(offerToken.offerToken);
                    productList.add(productParamsBuilder.buildProductDetailsParams());
                }

                BillingFlowParamsBuilder builder = BillingFlowParams.newBuilder();
                builder.productDetailsParamsList = new ArrayList<>(productList);
                BillingFlowParams flowParams = builder.buildFlowParams();
                activity.billingApp.billingClient.launchBillingFlow(activity, flowParams);
                break;
            default:
                PurchaseActivity.handleBackPress(activity);
                break;
        }
    }
}
