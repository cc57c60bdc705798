/*
 * Handles the end of the consent form flow for the splash ad screen, whether the form was shown,
 * not needed or failed. It reads the activity's consent state. When ads may be requested, it
 * starts the ads SDK with an init listener of id 1 that reports back to the activity. Otherwise it
 * records the refusal under "cannotRequestAds" in billingHelper.
 */
package app.premium.purchase;

import android.content.Intent;
import android.util.Log;

import com.melbenia.businesscard.Cartao.CartoesActivity;
import com.melbenia.businesscard.MultiDexApplication;
import com.melbenia.businesscard.PremiumNovo.SplashAdActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class SplashAdConsentCallback implements ConsentForm.OnConsentFormDismissedListener {
    public final SplashAdActivity instance;

    public SplashAdConsentCallback(SplashAdActivity instance) {
        this.instance = instance;
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        SplashAdActivity activity = this.instance;
        // A null error means the form closed normally or was never needed. An error is only
        // logged, and the flow goes on exactly as if the form had closed.
        if (error != null) {
            Log.w("gdpr", error.getErrorCode() + ": " + error.getMessage());
        }
        if (activity.consentInformation.canRequestAds()) {
            System.out.println("teste splashad: consent gathered e canrequestads");
            MobileAds.initialize(activity, new SplashAdInitListener(activity, 1));
        } else {
            System.out.println("teste splashad: consent gathered e cannot requestads");
            activity.billingHelper.putBoolean("cannotRequestAds", true);
            // With ads refused, the cards screen opens only while the app is on view. Otherwise
            // this callback does not navigate.
            if (MultiDexApplication.appVisivel) {
                activity.startActivity(new Intent(activity, CartoesActivity.class));
            }
        }
    }
}
