package listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.melbenia.businesscard.PremiumNovo.SplashAdActivity;

/**
 * The ad splash's interstitial: shown if it loads before the time-out; the app goes on once it
 * is closed, fails to show or fails to load.
 */
public final class SplashAdLoadCallback extends InterstitialAdLoadCallback {
    public final SplashAdActivity activity;
    public final int kind;

    public SplashAdLoadCallback(SplashAdActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // If the time-out already let the app go on, the late ad is dropped unshown.
        if (activity.canProceed) {
            return;
        }
        // Cancels the pending time-out so it cannot move on while the ad shows.
        activity.timeoutHandler.removeCallbacksAndMessages(null);
        activity.interstitialAd = interstitialAd;
        // Dismissal and a failure to show both continue the app the same way.
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                activity.onTimeout();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                activity.onTimeout();
            }
        });
        interstitialAd.show(activity);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Cancels the time-out first so onTimeout is not run a second time.
        activity.timeoutHandler.removeCallbacksAndMessages(null);
        activity.onTimeout();
    }
}
