package com.melbenia.businesscard;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.orm.SugarContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.listeners.ApplicationCallbacks;
import app.listeners.BillingCallbackHandler;
import app.listeners.BillingErrorListener;
import app.listeners.ErrorReporter;
import app.listeners.PurchaseListener;
import app.premium.purchase.PremiumHelper;
import helpers.ProductQueryHolder;
import preferences.AppPreferences;

/**
 * The app's process: opens the card database, tracks whether one of its screens is on view, and
 * holds the billing client with the subscription offers that the purchase screens show.
 */
public class MultiDexApplication extends Application implements Application.ActivityLifecycleCallbacks, BillingClientStateListener {
    /** True while a screen of this app is started; background work navigates only while it holds. */
    public static boolean appVisivel;

    /**
     * Only onActivityStarted and onActivityStopped change this count, and appVisivel is true while
     * it is above 0.
     */
    private int startedActivities;

    public BillingClient billingClient;
    /** The screen that handles purchases and billing errors; by default the application's ApplicationCallbacks. */
    public PurchaseListener purchaseListener;
    public BillingErrorListener billingListener;
    public ErrorReporter errorReporter;

    /**
     * These are indexes 0, 2, 3 and 4 of PremiumHelper.allSkus. Index 1 is never queried here.
     */
    public String weekProductId = PremiumHelper.allSkus[0];
    public String weekPromoProductId = PremiumHelper.allSkus[2];
    public String yearProductId = PremiumHelper.allSkus[3];
    public String yearPromoProductId = PremiumHelper.allSkus[4];
    /** The free-trial offer of the weekly plan. */
    public String trialOfferId = "freetrial";

    /**
     * Each stays null until the product query fills it. hasAllProductDetails needs all four.
     */
    public ProductDetails weekSubscriptionProductDetails;
    public ProductDetails weekPromoSubscriptionProductDetails;
    public ProductDetails yearSubscriptionProductDetails;
    public ProductDetails yearPromoSubscriptionProductDetails;
    public ProductDetails.SubscriptionOfferDetails weekOffer;
    public ProductDetails.SubscriptionOfferDetails trialOffer;
    public ProductDetails.SubscriptionOfferDetails weekPromoOffer;
    public ProductDetails.SubscriptionOfferDetails yearOffer;
    public ProductDetails.SubscriptionOfferDetails yearPromoOffer;

    /** Length of the free trial, e.g. 3 and 'D'; 0 when the weekly plan has no trial. */
    public int trialQuantity;
    public char periodUnit;
    public String weeklyPrice;
    public String weekCurrency;
    /**
     * Micros are millionths of the currency unit, e.g. 4990000 for a price of 4.99.
     */
    public long weeklyPriceMicros;
    public String weeklyPromoPrice;
    public long weeklyPromoPriceMicros;
    /** The yearly plan's price, shown on the paywall. */
    public String purchasePrice;
    /** The yearly promo plan: currency, price, micros and saving against 52 weeks, in percent. */
    public String annualCurrencyCode;
    public String annualPrice;
    public long annualPriceMicros;
    public int annualDiscountPercent;

    /**
     * Only hasAllProductDetails sets this, so isBillingReady stays false until that runs with all
     * four details loaded.
     */
    private boolean billingReady;

    @Override
    public void onCreate() {
        super.onCreate();
        // Opened first, because SugarRecord queries in every screen need the context.
        SugarContext.init(this);
        registerActivityLifecycleCallbacks(this);
        // One object serves as purchase, billing-error and billing-client listener. A screen may
        // take over purchaseListener and billingListener, as ChangePurchaseSplashActivity does.
        ApplicationCallbacks callbacks = new ApplicationCallbacks(this);
        purchaseListener = callbacks;
        billingListener = callbacks;
        errorReporter = new ErrorReporter(this);
        // The billing library refuses to build without enablePendingPurchases. Pending purchases
        // then reach the listener in state PENDING.
        billingClient = BillingClient.newBuilder(this).setListener(callbacks).enablePendingPurchases().build();
    }

    @Override
    public void onTerminate() {
        SugarContext.terminate();
        super.onTerminate();
    }

    /**
     * Runs once the user is signed in to Firebase: stores the purchase screen chosen remotely
     * ("completa" by default) and connects to billing to load the subscription offers.
     */
    public void onFirebaseReady() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // setDefaultsAsync is not awaited, so the getString below may run before the default is in
        // place.
        remoteConfig.setDefaultsAsync(Collections.<String, Object>singletonMap("tela_compra", "completa"));
        new AppPreferences(this).putString("tela_compra", remoteConfig.getString("tela_compra"));
        // An existing connection is reused. Otherwise startConnection leads to
        // onBillingSetupFinished, which runs the query.
        if (billingClient.isReady()) {
            queryProductDetails();
        } else {
            billingClient.startConnection(this);
        }
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // 0 is the OK response code. Any other code is reported, and the offers stay unloaded.
        if (billingResult.getResponseCode() == 0) {
            queryProductDetails();
        } else {
            errorReporter.report("billing setup error " + billingResult.getResponseCode());
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Nothing reconnects here. The next onFirebaseReady finds the client not ready and starts
        // the connection again.
        Log.i("MyLog - MultiDexApplication", "billing disconnected");
    }

    private void queryProductDetails() {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        // All four plans are subscriptions, fetched in a single query.
        for (String productId : new String[]{weekProductId, weekPromoProductId, yearProductId, yearPromoProductId}) {
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(BillingClient.ProductType.SUBS).build());
        }
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                new BillingCallbackHandler(2, new ProductQueryHolder(this), null));
    }

    /**
     * This also stores the result in billingReady, which isBillingReady reads.
     */
    public boolean hasAllProductDetails() {
        billingReady = weekSubscriptionProductDetails != null && weekPromoSubscriptionProductDetails != null
                && yearSubscriptionProductDetails != null && yearPromoSubscriptionProductDetails != null;
        return billingReady;
    }

    /** True once billing is connected and every offer has loaded. */
    public boolean isBillingReady() {
        return billingClient.isReady() && billingReady;
    }

    /** A purchase that reached no screen: acknowledged and saved here. */
    public static void handlePurchase(MultiDexApplication app, Purchase purchase) {
        // Pending or other states are only logged, and no premium is saved for them.
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            Log.i("MyLog - MultiDexApplication", "purchase state " + purchase.getPurchaseState());
        } else if (!purchase.isAcknowledged()) {
            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
            // An unacknowledged purchase is acknowledged first. Here savePurchase runs only for
            // one already acknowledged.
            app.billingClient.acknowledgePurchase(params, new BillingCallbackHandler(1, app, purchase));
        } else {
            PremiumHelper.savePurchase(app, purchase);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // A count, not a flag: when switching screens the next start comes before the last stop,
        // so appVisivel stays true.
        appVisivel = ++startedActivities > 0;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        appVisivel = --startedActivities > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
