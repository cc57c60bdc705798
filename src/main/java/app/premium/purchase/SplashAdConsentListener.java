package app.premium.purchase;

import android.util.Log;

import com.melbenia.businesscard.PremiumNovo.SplashAdActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzbl;
import com.google.android.gms.internal.consent_sdk.zzbm;
import com.google.android.gms.internal.consent_sdk.zzbn;
import com.google.android.gms.internal.consent_sdk.zzcr;

/**
 * Handles the result of the consent info update. On failure, ads still start if earlier consent
 * allows it.
 */
public final class SplashAdConsentListener implements Q2.e_2, Q2.d_2 {
   public final SplashAdActivity instance;

   public SplashAdConsentListener(SplashAdActivity instance) {
      this.instance = instance;
   }

   @Override
   public void onConsentInfoUpdateFailure(Q2.i_2 error) {
      SplashAdActivity activity = this.instance;
      System.out.println("teste splashad: consent error");
      Log.w("gdpr", error.a + ": " + error.b);
      if (activity.consentInformation.canRequestAds()) {
         MobileAds.initialize(activity, new SplashAdInitListener(activity, 0));
      } else {
         // Records that ads are not allowed, so later screens can skip them.
         activity.preferences.putBoolean("cannotRequestAds", true);
         activity.openNextScreen();
      }
   }

   @Override
   public void onConsentInfoUpdateSuccess() {
      SplashAdActivity activity = this.instance;
      SplashAdConsentCallback callback = new SplashAdConsentCallback(activity);
      // Consent that already permits ads skips the form and goes straight to the callback with no
      // error.
      if (zza.zza(activity).zzb().canRequestAds()) {
         callback.a(null);
      } else {
         // Load the consent form and show it if required
         zzbn formLoader = zza.zza(activity).zzc();
         zzcr.zza();
         // The callback runs once the form is dismissed or fails to load.
         formLoader.zzb(new zzbl(activity, callback), new zzbm(callback));
      }
   }
}
