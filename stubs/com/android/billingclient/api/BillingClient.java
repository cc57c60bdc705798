/*
 * Stand-in for the Play Billing client (the Play Store's billing service is not rebuilt here).
 * It connects at once and knows this device's store catalogue: a weekly or yearly subscription for
 * any product id asked for (ids ending in "_p" are the cheaper promo plans; a plain weekly plan also
 * has a 3-day free-trial offer, TRIAL_OFFER_ID). It answers unpaid: a billing flow ends cancelled by
 * the user. Only a test's own call to completePurchaseForTest hands a purchase to the app; this
 * client then owns it, and reports it among the subscriptions until the client is gone. A purchase
 * reported after a plan change flow replaces the purchase whose token that flow named. Every answer
 * comes on the main thread, as from the real client.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class BillingClient {
    private static final String TRIAL_OFFER_ID = "freetrial";

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Purchase> owned = new ArrayList<>();
    private String replacedPurchaseToken;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Unlike Play Billing, setup here always succeeds and onBillingServiceDisconnected is never
     * called.
     */
    public void startConnection(BillingClientStateListener listener) {
        mainHandler.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Any product id gets catalogue details here, whatever its product type; Play Billing leaves
     * unknown products out of the list.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            details.add(catalogue(product.productId));
        }
        mainHandler.post(() -> listener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), details));
    }

    /** Every product in this store's catalogue is a subscription, so only SUBS lists the owned purchases. */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> purchases = ProductType.SUBS.equals(params.productType) ? new ArrayList<>(owned) : new ArrayList<>();
        mainHandler.post(() -> listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), purchases));
    }

    /** The owned purchase with this token is reported as acknowledged from now on. */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        for (int i = 0; i < owned.size(); i++) {
            if (params.purchaseToken.equals(owned.get(i).getPurchaseToken())) {
                try {
                    owned.set(i, new Purchase(new JSONObject(owned.get(i).getOriginalJson()).put("acknowledged", true).toString(), ""));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK, "")));
    }

    /** Opens the store's purchase sheet, which the user closes without buying. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // Unlike Play Billing, nothing is shown here, and the activity and chosen offer are
        // ignored.
        replacedPurchaseToken = params.subscriptionUpdateParams == null ? null : params.subscriptionUpdateParams.oldPurchaseToken;
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                new BillingResult(BillingResponseCode.USER_CANCELED, "User canceled"), null));
        return new BillingResult(BillingResponseCode.OK, "");
    }

    /** For tests only: the store reports this purchase as just made, in place of the purchase that the last flow's plan change named. */
    public void completePurchaseForTest(Purchase purchase) {
        owned.removeIf(old -> replacedPurchaseToken != null && replacedPurchaseToken.equals(old.getPurchaseToken()));
        owned.add(purchase);
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                new BillingResult(BillingResponseCode.OK, ""), Collections.singletonList(purchase)));
    }

    private static ProductDetails catalogue(String productId) {
        boolean yearly = productId.contains("year");
        boolean promo = productId.endsWith("_p");
        long micros = yearly ? (promo ? 19_990_000L : 29_990_000L) : (promo ? 990_000L : 1_990_000L);
        String period = yearly ? "P1Y" : "P1W";
        List<ProductDetails.SubscriptionOfferDetails> offers = new ArrayList<>();
        offers.add(new ProductDetails.SubscriptionOfferDetails(null, "stub-" + productId,
                Collections.singletonList(phase(micros, period))));
        if (!yearly && !promo) {
            List<ProductDetails.PricingPhase> trial = new ArrayList<>();
            trial.add(phase(0, "P3D"));
            trial.add(phase(micros, period));
            offers.add(new ProductDetails.SubscriptionOfferDetails(TRIAL_OFFER_ID, "stub-" + productId + "-trial", trial));
        }
        return new ProductDetails(productId, offers);
    }

    private static ProductDetails.PricingPhase phase(long micros, String period) {
        String price = micros == 0 ? "Free" : NumberFormat.getCurrencyInstance(Locale.US).format(micros / 1_000_000.0);
        return new ProductDetails.PricingPhase(price, micros, "USD", period);
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
    }
}
