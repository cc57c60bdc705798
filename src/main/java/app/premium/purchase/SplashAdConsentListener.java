/*
 * Receives the result of the consent info update for the splash ad screen. On success, when ads
 * can already be requested, it calls SplashAdConsentCallback at once; otherwise the messaging
 * platform loads the form and calls that callback afterwards. On failure it decides from the
 * consent state still on record: it either starts ads with init listener id 0, or it records the
 * refusal and ends the splash through onTimeout.
 */
package app.premium.purchase;

import android.util.Log;

import com.melbenia.businesscard.PremiumNovo.SplashAdActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class SplashAdConsentListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener {
   public final SplashAdActivity instance;

   public SplashAdConsentListener(SplashAdActivity instance) {
      this.instance = instance;
   }

   @Override
   public void onConsentInfoUpdateFailure(FormError error) {
      SplashAdActivity activity = this.instance;
      System.out.println("teste splashad: consent error");
      Log.w("gdpr", error.getErrorCode() + ": " + error.getMessage());
      // A failed update can still leave an earlier consent state that allows ads, so this branch
      // does not assume refusal.
      if (activity.consentInformation.canRequestAds()) {
         MobileAds.initialize(activity, new SplashAdInitListener(activity, 0));
      } else {
         activity.billingHelper.putBoolean("cannotRequestAds", true);
         activity.onTimeout();
      }
   }

   @Override
   public void onConsentInfoUpdateSuccess() {
      SplashAdActivity activity = this.instance;
      SplashAdConsentCallback callback = new SplashAdConsentCallback(activity);
      if (UserMessagingPlatform.getConsentInformation(activity).canRequestAds()) {
         // Passing null as the error sends the callback down its normal path.
         callback.onConsentFormDismissed(null);
      } else {
         // Load the consent form and show it if required
         // The callback runs once the form is dismissed or fails to load.
         UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, callback);
      }
   }
}
