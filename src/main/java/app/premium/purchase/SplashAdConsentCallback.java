package app.premium.purchase;

import android.content.Intent;
import android.util.Log;

import com.melbenia.businesscard.Cartao.CartoesActivity;
import com.melbenia.businesscard.MultiDexApplication;
import com.melbenia.businesscard.PremiumNovo.SplashAdActivity;
import com.google.android.gms.ads.MobileAds;

/**
 * Runs after consent gathering. A non-null error is only logged, and the decision rests on
 * canRequestAds().
 */
public final class SplashAdConsentCallback implements Q2.b_2 {
    public final SplashAdActivity instance;

    public SplashAdConsentCallback(SplashAdActivity instance) {
        this.instance = instance;
    }

    public final void a(Q2.i_2 error) {
        SplashAdActivity activity = this.instance;
        if (error != null) {
            Log.w("gdpr", error.a + ": " + error.b);
        }
        if (activity.consentInformation.canRequestAds()) {
            System.out.println("teste splashad: consent gathered e canrequestads");
            MobileAds.initialize(activity, new SplashAdInitListener(activity, 1));
        } else {
            System.out.println("teste splashad: consent gathered e cannot requestads");
            activity.preferences.putBoolean("cannotRequestAds", true);
            // With ads refused, the cards screen opens only when shouldOpenCards is set. Otherwise
            // this callback does not navigate.
            if (MultiDexApplication.shouldOpenCards) {
                activity.startActivity(new Intent(activity, CartoesActivity.class));
            }
        }
    }
}
