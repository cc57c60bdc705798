/*
 * Runs the launch screen: it binds its layout by hand, registers itself with the application for
 * billing errors and purchase updates, and then branches on connectivity and intent extras.
 * Offline, it shows a timeout layout with a retry button. With a "tipo" extra, it opens either the
 * "site" URL or a store listing; otherwise it starts a background item check on its own thread.
 * onTaskCompleted counts completions, and on the second call startApp cancels the logo animation.
 * Only while the app is visible, startApp then opens the paywall, onboarding, the card list or the
 * plan-change screen.
 */
package com.melbenia.businesscard.PremiumNovo;

import preferences.AppPreferences;

import tasks.DelayedViewRunnable;

import app.scanner.ActionRunnable;

import androidx.viewbinding.ViewBindings;

import binding.ViewHolder;

import app.listeners.BillingErrorListener;
import app.listeners.ResultChain;
import app.listeners.PurchaseListener;

import app.premium.purchase.PremiumHelper;
import app.premium.purchase.SplashBillingListener;
import app.premium.purchase.SplashRecreateClickListener;
import app.util.AppUtils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.billingclient.api.Purchase;
import com.melbenia.businesscard.Cartao.CartoesActivity;
import com.melbenia.businesscard.MultiDexApplication;
import com.melbenia.businesscard.Onboarding.OnboardingActivity;
import com.melbenia.businesscard.R;

import base.AppCompatBaseActivity;

public class SplashActivity extends AppCompatBaseActivity implements BillingErrorListener, PurchaseListener {
    public ViewHolder viewHolder;
    public AppPreferences billingHelper;
    /**
     * Number of onTaskCompleted calls so far; it is only changed inside that synchronized method.
     */
    public int readyCount = 0;
    public MultiDexApplication application;
    public Animation splashAnimation;
    public static final int initialFlag = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // missingId always holds the id being looked up, so if a lookup returns null the exception
        // at the end names that view; for example, a layout without imageView3 fails naming
        // imageView3.
        View inflate = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        int missingId = R.id.BtnRetrySplash;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.BtnRetrySplash);
        if (button != null) {
            missingId = R.id.imageView3;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView3);
            if (imageView != null) {
                missingId = R.id.layoutSuccess;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layoutSuccess);
                if (linearLayout != null) {
                    missingId = R.id.layoutTimeout;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layoutTimeout);
                    if (linearLayout2 != null) {
                        // The layout root must itself be a LinearLayout, or this cast throws.
                        LinearLayout linearLayout3 = (LinearLayout) inflate;
                        ViewHolder holder = new ViewHolder();
                        holder.button = button;
                        holder.imageView = imageView;
                        holder.contentLayout = linearLayout;
                        holder.fallbackLayout = linearLayout2;
                        this.viewHolder = holder;
                        setContentView(linearLayout3);
                        // The cast requires the Application to be a MultiDexApplication; both
                        // listeners are set before the connectivity check, so even the offline
                        // screen receives callbacks.
                        this.application = (MultiDexApplication) getApplication();
                        this.application.billingListener = this;
                        this.application.purchaseListener = this;
                        Log.i("MyLog - Splash", "oncreate");
                        this.billingHelper = new AppPreferences(this);
                        // The offline path returns before the package check, the animation and the
                        // item check, so the retry button is the only way on.
                        if (!AppUtils.isOnline(this)) {
                            this.viewHolder.contentLayout.setVisibility(View.GONE);
                            this.viewHolder.fallbackLayout.setVisibility(View.VISIBLE);
                            this.viewHolder.button.setOnClickListener(new SplashRecreateClickListener(this, initialFlag));
                            return;
                        }
                        // Closes the activity when running under another package name
                        if (!getPackageName().equals("com.melbenia.businesscard")) {
                            // finish() does not end onCreate, so the steps below still run.
                            finish();
                        }
                        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.show);
                        this.splashAnimation = loadAnimation;
                        this.viewHolder.imageView.setAnimation(loadAnimation);
                        if (getIntent().getExtras() == null || getIntent().getExtras().getString("tipo") == null) {
                            Log.i("MyLog - Splash", "verificarItem");
                            // The chain's callback and next link are filled in before the thread
                            // starts, so the runnable sees both when it runs.
                            ResultChain callbackHolder = new ResultChain();
                            ActionRunnable itemCheckRunnable = new ActionRunnable(8, this, callbackHolder);
                            callbackHolder.callback = new SplashBillingListener(this, initialFlag);
                            callbackHolder.next = new ResultChain();
                            new Thread(itemCheckRunnable).start();
                            return;
                        } else if (getIntent().getExtras().getString("tipo").equals("site")) {
                            // The "site" extra is handed to whatever app handles VIEW for that
                            // URI; no item check is started on this path.
                            Uri uri = Uri.parse(getIntent().getExtras().getString("site"));
                            Intent intent = new Intent("android.intent.action.VIEW", uri);
                            startActivity(intent);
                            return;
                        } else {
                            String string = getIntent().getExtras().getString("tipo");
                            try {
                                Uri marketUri = Uri.parse("market://details?id=" + string);
                                Intent marketIntent = new Intent("android.intent.action.VIEW", marketUri);
                                startActivity(marketIntent);
                                return;
                            } catch (ActivityNotFoundException unused) {
                                Uri webUri = Uri.parse("https://play.google.com/store/apps/details?id=" + string);
                                Intent webIntent = new Intent("android.intent.action.VIEW", webUri);
                                startActivity(webIntent);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Clearing the bundle drops everything saved, including state written by super, so a
        // recreated splash starts fresh; any exception from clear is ignored.
        try {
            bundle.clear();
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onBillingError(String str) {
        Log.i("MyLog - Splash", "onBillingError " + str);
        // The error is only logged here; the follow-up work is posted to the UI thread through
        // DelayedViewRunnable.
        runOnUiThread(new DelayedViewRunnable(this, 16));
    }

    // The app starts once both startup tasks have reported completion
    public final synchronized void onTaskCompleted() {
        Log.i("MyLog - Splash", "onTaskCompleted " + this.readyCount);
        // Only the second call starts the app; a third or later call pushes the count past 2 and
        // does nothing more.
        int count = this.readyCount + 1;
        this.readyCount = count;
        if (count == 2) {
            startApp();
        }
    }

    public final void startApp() {
        Log.i("MyLog - Splash", "startApp");
        Log.i("MyLog - Splash", "appVisivel: " + MultiDexApplication.appVisivel);
        Animation animation = this.splashAnimation;
        // The animation is null when it was never loaded, as on the offline path, which returns
        // before loading it.
        if (animation != null) {
            animation.cancel();
        }
        // When the app is not visible nothing is started, and the splash stays where it is.
        if (MultiDexApplication.appVisivel) {
            Intent intent;
            if (PremiumHelper.hasPremium(this)) {
                Log.i("MyLog - Splash", "\u00e9 premium");
                // Premium users reach ChangePurchaseSplashActivity only when the purchase type is
                // "SUBS_WEEK" and the stored "tela_compra" is "completa". Any other combination
                // goes to CartoesActivity, such as a "SUBS_WEEK" buyer with another screen
                // setting.
                intent = !PremiumHelper.getPurchaseType(this).equals("SUBS_WEEK") || !this.billingHelper.getString("tela_compra").equals("completa") ? new Intent(this, CartoesActivity.class) : new Intent(this, ChangePurchaseSplashActivity.class).putExtra("splash", true);
            } else {
                Log.i("MyLog - Splash", "n\u00e3o \u00e9 premium");
                // Non-premium users default to PurchaseActivity, flagged as coming from the
                // splash.
                intent = new Intent(this, PurchaseActivity.class).putExtra("splash", true);
                // On the first run (the card list not yet opened) the onboarding leads to the paywall.
                if (!this.billingHelper.getBoolean("jaAbriu")) {
                    intent = new Intent(this, OnboardingActivity.class);
                }
            }
            startActivity(intent);
        }
    }

    @Override
    public final void onPurchaseUpdated(Purchase purchase) {
    }
}
