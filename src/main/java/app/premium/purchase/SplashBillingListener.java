/*
 * Serves the splash screen both as a purchase query callback and as a ResultCallback. For id 1,
 * each purchase is matched against known product ids. Unacknowledged purchases in state 1 are
 * acknowledged, and the others in that state are saved through PremiumHelper. onTaskCompleted runs
 * only if no acknowledge started. Other ids only log the purchases before onTaskCompleted.
 * onSuccess either starts the Firebase setup or opens a redirect screen from a PackageEntry.
 */
package app.premium.purchase;

import app.listeners.ApplicationCallbacks;
import app.listeners.BillingCallbackHandler;
import app.listeners.ResultCallback;
import app.model.PackageEntry;
import app.tasks.TaskCompleteListener;

import android.content.Intent;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.melbenia.businesscard.MultiDexApplication;
import com.melbenia.businesscard.Pkg.FinalizarActivity;
import com.melbenia.businesscard.Pkg.NovoAppActivity;
import com.melbenia.businesscard.PremiumNovo.SplashActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.List;
import java.util.Locale;

public final class SplashBillingListener implements ResultCallback, PurchasesResponseListener {
    public final int id;
    public final SplashActivity instance;

    public SplashBillingListener(SplashActivity instance, int id) {
        this.id = id;
        this.instance = instance;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
        SplashActivity activity = this.instance;
        switch (this.id) {
            case 1:
                if (billingResult.getResponseCode() == 0) {
                    // Set once any acknowledge is sent. It decides below whether this listener or
                    // the BillingCallbackHandler finishes the splash step.
                    int acknowledgeStarted = 0;
                    for (Purchase purchase : (List<Purchase>) purchases) {
                        Log.i("MyLog - Splash",
                                "billing purchase: " + purchase.getProducts() + " state: " + purchase.getPurchaseState() + " ack: "
                                + purchase.isAcknowledged());
                        String[] productIds = PremiumHelper.allSkus;
                        // Reads the first five entries of PremiumHelper.allSkus, so that array
                        // must hold at least five ids or this loop throws. The breaks below mean
                        // only the first matching id is handled for each purchase.
                        for (int index = 0; index < 5; index++) {
                            String productId = productIds[index];
                            if (purchase.getProducts().contains(productId)) {
                                if (purchase.getPurchaseState() == 1) {
                                    if (!purchase.isAcknowledged()) {
                                        String token = purchase.getPurchaseToken();
                                        if (token == null) {
                                            throw new IllegalArgumentException("Purchase token must be set");
                                        }
                                        AcknowledgePurchaseParams ackParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build();
                                        activity.application.billingClient.acknowledgePurchase(ackParams, new BillingCallbackHandler(7, activity, purchase));
                                        acknowledgeStarted = 1;
                                        // Leaves only the product id loop, so the remaining
                                        // purchases are still scanned and can start further
                                        // acknowledges.
                                        break;
                                    }
                                    // Matching purchases in any state other than 1 reach the break
                                    // below without being saved.
                                    PremiumHelper.savePurchase(activity, purchase);
                                }
                                break;
                            }
                        }
                    }
                    // The acknowledge callback takes over from here
                    if (acknowledgeStarted != 0) {
                        return;
                    }
                }
                // Also reached on a nonzero response code, so a failed query still lets the splash
                // continue.
                activity.onTaskCompleted();
                break;
            default:
                if (billingResult.getResponseCode() == 0) {
                    for (Purchase purchase : (List<Purchase>) purchases) {
                        Log.i("MyLog - Splash",
                                "billing purchase: " + purchase.getProducts() + " state: " + purchase.getPurchaseState() + " ack: "
                                + purchase.isAcknowledged());
                    }
                }
                activity.onTaskCompleted();
        }

    }

    @Override
    public void onSuccess(Object result) {
        SplashActivity activity = this.instance;
        // Null is the normal path. Any non-null result must be a PackageEntry, or the cast below
        // throws.
        if (result == null) {
            Log.i("MyLog - Splash", "n\u00e3o pirata");
            try {
                // The topic is the default locale's three-letter country code plus "_card", so a
                // locale with country US subscribes to "USA_card". Any exception here is logged,
                // and the setup continues.
                FirebaseMessaging.getInstance().subscribeToTopic(Locale.getDefault().getISO3Country() + "_card")
                        .addOnCompleteListener(new TaskCompleteListener(10));
            } catch (Exception e) {
                Log.i("MyLog - Splash", "error firebase");
            }
            MultiDexApplication app = activity.application;
            Log.i("MyLog - MultiDexApplication", "initFirebaseAndBilling");
            Log.i("MyLog - MultiDexApplication", "autenticarAppFirebase");
            FirebaseAuth auth = FirebaseAuth.getInstance();
            // With no signed-in user, an anonymous sign-in runs first and ApplicationCallbacks
            // takes over when it completes.
            if (auth.getCurrentUser() == null) {
                auth.signInAnonymously().addOnCompleteListener(new ApplicationCallbacks(app));
            } else {
                Log.i("MyLog - MultiDexApplication", "firebase ja logado previamente");
                app.onFirebaseReady();
            }
        } else {
            PackageEntry redirect = (PackageEntry) result;
            // Type "p" opens FinalizarActivity and any other type opens NovoAppActivity, both with
            // the entry's url as the "url" extra.
            activity.startActivity((redirect.type.equals("p") ? new Intent(activity, FinalizarActivity.class).setFlags(335544320)
                    : new Intent(activity, NovoAppActivity.class).setFlags(335544320)).putExtra("url", redirect.url));
        }
    }
}
