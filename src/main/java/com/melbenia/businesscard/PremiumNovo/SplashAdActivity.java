/*
 * Shows an ad splash that checks connectivity and then asks the User Messaging Platform for
 * updated consent information. Offline, it shows a timeout layout whose retry button is wired
 * through ClickDispatcher. Online, SplashAdConsentListener receives both the success and the
 * failure of the consent request. onAdsInitialized arms a ten-second timer and starts loading an
 * interstitial into SplashAdLoadCallback. onTimeout marks that the splash may proceed and opens
 * the card list if the app is visible, while leaving by back or destruction removes every pending
 * timer callback.
 */
package com.melbenia.businesscard.PremiumNovo;

import common.AdViewHolder;
import preferences.AppPreferences;

import tasks.DelayedViewRunnable;

import base.AppCompatBaseActivity;
import androidx.viewbinding.ViewBindings;

import listeners.SplashAdLoadCallback;

import app.premium.purchase.SplashAdConsentListener;
import app.ui.listeners.ClickDispatcher;
import app.util.AppUtils;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.melbenia.businesscard.Cartao.CartoesActivity;
import com.melbenia.businesscard.MultiDexApplication;
import com.melbenia.businesscard.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

public class SplashAdActivity extends AppCompatBaseActivity {
    public ConsentInformation consentInformation;
    public AdViewHolder viewHolder;
    public InterstitialAd interstitialAd;
    public Handler timeoutHandler;
    public int attempts = 0;
    /**
     * Starts false and is set to true only in onTimeout within this class.
     */
    public boolean canProceed = false;
    public AppPreferences billingHelper;
    public AdRequest adRequest;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.activity_splash_ad, null, false);
        // missingId follows each lookup so the final exception names the first view that is
        // absent.
        int missingId = R.id.BtnRetrySplash;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.BtnRetrySplash);
        if (button != null) {
            missingId = R.id.layoutSuccess;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layoutSuccess);
            if (linearLayout != null) {
                missingId = R.id.layoutTimeout;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layoutTimeout);
                if (linearLayout2 != null) {
                    LinearLayout linearLayout3 = (LinearLayout) inflate;
                    this.viewHolder = new AdViewHolder(linearLayout3, button, linearLayout, linearLayout2, 16);
                    setContentView(linearLayout3);
                    this.billingHelper = new AppPreferences(this);
                    // Closes the activity when running under another package name
                    if (!getPackageName().equals("com.melbenia.businesscard")) {
                        // Unlike the plain splash, the package check comes before the offline
                        // check here, and finish() does not stop the rest of onCreate.
                        finish();
                    }
                    if (!AppUtils.isOnline(this)) {
                        this.viewHolder.contentLayout.setVisibility(View.GONE);
                        this.viewHolder.fallbackLayout.setVisibility(View.VISIBLE);
                        this.viewHolder.button.setOnClickListener(new ClickDispatcher(this, 8));
                        return;
                    }
                    // Marks the user as not under the age of consent for this request.
                    ConsentRequestParameters consentRequest = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
                    ConsentInformation information = UserMessagingPlatform.getConsentInformation(this);
                    this.consentInformation = information;
                    // The consent result is handled entirely in the listener; the same class is
                    // given for success and failure, so both outcomes continue there.
                    information.requestConsentInfoUpdate(this, consentRequest, new SplashAdConsentListener(this), new SplashAdConsentListener(this));
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        try {
            bundle.clear();
        } catch (Exception unused) {
        }
    }

    public final void onAdsInitialized() {
        System.out.println("teste splashad: loadad");
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one, such as the main thread.
        this.timeoutHandler = new Handler();
        // 10000 ms gives the ad ten seconds before DelayedViewRunnable runs.
        this.timeoutHandler.postDelayed(new DelayedViewRunnable(this, 17), 10000L);
        this.adRequest = new AdRequest.Builder().build();
        SplashAdLoadCallback callback = new SplashAdLoadCallback(this, 1);
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", this.adRequest, callback);
    }

    @Override
    public final void onBackPressed() {
        Handler handler = this.timeoutHandler;
        if (handler != null) {
            // Passing null removes every pending callback, so the timeout cannot fire after the
            // user leaves.
            handler.removeCallbacksAndMessages(null);
        }
        this.interstitialAd = null;
        this.adRequest = null;
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        Handler handler = this.timeoutHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    public final void onTimeout() {
        this.canProceed = true;
        // canProceed is set even when the app is hidden, but navigation happens only while it is
        // visible.
        if (MultiDexApplication.appVisivel) {
            startActivity(new Intent(this, CartoesActivity.class));
        }
    }
}
