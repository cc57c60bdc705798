/*
 * Bridges the ads SDK's initialization-complete callback to the splash ad activity. Every id,
 * including the 0 and 1 used by the consent classes, ends in onAdsInitialized, and the
 * InitializationStatus is never read.
 */
package app.premium.purchase;

import com.melbenia.businesscard.PremiumNovo.SplashAdActivity;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class SplashAdInitListener implements OnInitializationCompleteListener {
   public final int id;
   public final SplashAdActivity instance;

   public SplashAdInitListener(SplashAdActivity instance, int id) {
      this.id = id;
      this.instance = instance;
   }

   @Override
   public final void onInitializationComplete(InitializationStatus status) {
      switch(this.id) {
      case 0:
         this.instance.onAdsInitialized();
         break;
      default:
         this.instance.onAdsInitialized();
      }

   }
}
