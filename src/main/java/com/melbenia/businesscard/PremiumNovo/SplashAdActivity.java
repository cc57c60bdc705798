package com.melbenia.businesscard.PremiumNovo;

import common.AdViewHolder;
import common.AppPreferences;

import tasks.DelayedViewRunnable;

import consent.ConsentRequest;
import consent.ConsentRequestBuilder;

import ui.ViewFinder;

import listeners.AdLoadCallback;

import app.premium.purchase.SplashAdConsentListener;

import actions.RetryClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.bumptech.glide.d_2;
import com.melbenia.businesscard.Cartao.CartoesActivity;
import com.melbenia.businesscard.MultiDexApplication;
import com.melbenia.businesscard.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;

import base.AppCompatBaseActivity;

public class SplashAdActivity extends AppCompatBaseActivity {
    public zzj consentInformation;
    public AdViewHolder viewHolder;
    public InterstitialAd interstitialAd;
    public Handler timeoutHandler;
    public int attempts = 0;
    public boolean canProceed = false;
    public AppPreferences billingHelper;
    public AdRequest adRequest;
    public static final int initialCode = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.activity_splash_ad, null, false);
        int missingId = R.id.BtnRetrySplash;
        Button button = (Button) ViewFinder.findChildViewById(inflate, R.id.BtnRetrySplash);
        if (button != null) {
            missingId = R.id.layoutSuccess;
            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.layoutSuccess);
            if (linearLayout != null) {
                missingId = R.id.layoutTimeout;
                LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.layoutTimeout);
                if (linearLayout2 != null) {
                    LinearLayout linearLayout3 = (LinearLayout) inflate;
                    this.viewHolder = new AdViewHolder(linearLayout3, button, linearLayout, linearLayout2, 16);
                    setContentView(linearLayout3);
                    this.billingHelper = new AppPreferences(this);
                    // Closes the activity when running under another package name
                    if (!getPackageName().equals("com.melbenia.businesscard")) {
                        finish();
                    }
                    if (!d_2.v(this)) {
                        ((LinearLayout) this.viewHolder.contentLayout).setVisibility(8);
                        ((LinearLayout) this.viewHolder.fallbackLayout).setVisibility(0);
                        ((Button) this.viewHolder.button).setOnClickListener(new RetryClickListener(this, 8));
                        return;
                    }
                    ConsentRequestBuilder consentRequestBuilder = new ConsentRequestBuilder();
                    consentRequestBuilder.tagForUnderAge = false;
                    ConsentRequest consentRequest = new ConsentRequest(consentRequestBuilder);
                    zzj information = zza.zza(this).zzb();
                    this.consentInformation = information;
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

    public final void loadInterstitialAd() {
        System.out.println("teste splashad: loadad");
        this.timeoutHandler = new Handler();
        this.timeoutHandler.postDelayed(new DelayedViewRunnable(this, 17), 10000L);
        this.adRequest = new AdRequest.Builder().build();
        AdLoadCallback callback = new AdLoadCallback(this, 1);
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", this.adRequest, callback);
    }

    @Override
    public final void onBackPressed() {
        Handler handler = this.timeoutHandler;
        if (handler != null) {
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
        if (MultiDexApplication.appVisivel) {
            startActivity(new Intent(this, CartoesActivity.class));
        }
    }
}
