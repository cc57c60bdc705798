/*
 * Shows the weekly promotional offer. onCreate builds the binding by hand and registers the
 * activity in the application's purchaseListener and billingListener fields. It then vibrates the
 * device, records weekPromoShown in the default shared preferences and fills the discount and
 * promo price from fields on the application. Purchase updates are acknowledged through the shared
 * billing client, or saved and answered with WeekPromoDialogRunnable dialogs. Back presses and
 * billing errors both go to SplashAdActivity and finish this screen.
 */
package com.melbenia.businesscard.PremiumNovo;

import androidx.appcompat.app.AlertDialog;
import base.AppCompatBaseActivity;
import androidx.viewbinding.ViewBindings;

import app.listeners.BillingCallbackHandler;
import app.listeners.BillingErrorListener;
import app.listeners.PurchaseListener;

import app.premium.purchase.PremiumHelper;
import app.premium.purchase.WeekPromoClickListener;
import app.premium.purchase.WeekPromoDialogRunnable;

import databinding.ActivityPurchaseWeekPromoBinding;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.Purchase;
import com.melbenia.businesscard.Cartao.CartoesActivity;
import com.melbenia.businesscard.MultiDexApplication;
import com.melbenia.businesscard.R;
import com.google.android.material.button.MaterialButton;

public class PurchaseWeekPromoActivity extends AppCompatBaseActivity implements BillingErrorListener, PurchaseListener {

    /**
     * Set in onCreate only after every required view was found.
     */
    public ActivityPurchaseWeekPromoBinding binding;
    public AlertDialog dialog;
    /**
     * The shared Application object; provides the billing client, the weekly and promo prices in
     * micros and the promo price text.
     */
    public MultiDexApplication billingApp;

    public static final int NO_FLAGS = 0;

    /**
     * Request code 1 opens CartoesActivity with doNotAskRating set to true and finishes, as
     * PurchaseActivity does; other codes get only the default handling.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            Intent intent = new Intent(this, CartoesActivity.class);
            intent.putExtra("doNotAskRating", true);
            startActivity(intent);
            finish();
        }

    }

    /**
     * Any billing error leaves the promo and goes to the splash screen.
     */
    @Override
    public final void onBillingError(String errorMessage) {
        Log.i("MyLog - PurchaseWeekPromo", "handling billing error");
        openSplashAndFinish();
    }

    /**
     * Same state handling as the other purchase screens with callback kind 6; success shows dialog
     * kind 1 and pending shows kind 0.
     */
    @Override
    public final void onPurchaseUpdated(Purchase purchase) {
        Log.i("MyLog - PurchaseWeekPromo", "handlePurchase");
        int state = purchase.getPurchaseState();

        switch (state) {
            case Purchase.PurchaseState.PURCHASED:
                Log.i("MyLog - PurchaseWeekPromo", "compra purchased");
                if (!purchase.isAcknowledged()) { // se ainda nao estiver acknowledged
                    Log.i("MyLog - PurchaseWeekPromo", "acknowledgePurchase");
                    final String purchaseToken = purchase.getPurchaseToken();
                    // A null token throws before the acknowledgement is built or sent.
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    final AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();

                    BillingCallbackHandler callback = new BillingCallbackHandler(
                            6, this, purchase);
                    billingApp.billingClient.acknowledgePurchase(acknowledgePurchaseParams, callback);
                } else { // se ja estiver acknowledged
                    Log.i("MyLog - PurchaseWeekPromo", "purchase j\u00e1 estava acknowledged - voce \u00e9 premium");
                    // The purchase is stored before the success dialog is posted to the main
                    // thread.
                    PremiumHelper.savePurchase(this, purchase);

                    // mostra a mensagem de que ele comprou
                    runOnUiThread(new WeekPromoDialogRunnable(this,1));
                }

                break;
            case Purchase.PurchaseState.PENDING:
                Log.i("MyLog - PurchaseWeekPromo", "compra pending");
                runOnUiThread(new WeekPromoDialogRunnable(this, 0));

                break;
            case Purchase.PurchaseState.UNSPECIFIED_STATE:
                break;
        }
    }

    /**
     * Starts SplashAdActivity and finishes this activity, which removes it from the back stack.
     */
    public final void openSplashAndFinish() {
        startActivity(new Intent(this, SplashAdActivity.class));
        finish();
    }

    /**
     * Back always opens the splash and finishes this screen instead of running the default
     * handling.
     */
    @Override
    public final void onBackPressed() {
        openSplashAndFinish();
    }

    /**
     * Follows the same manual binding pattern as the other purchase screens. missingId tracks the
     * view being checked. Views that are only checked are not passed to the binding. The first
     * absent view ends in the exception at the end.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View rootView = getLayoutInflater().inflate(2131427370, null, false);
        int missingId = 2131230845;
        MaterialButton closeButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131230845);
        if (closeButton != null) {
            missingId = 2131230846;
            MaterialButton purchaseButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131230846);
            if (purchaseButton != null) {
                missingId = 2131230904;
                if ((LottieAnimationView) ViewBindings.findChildViewById(rootView, 2131230904) != null) {
                    missingId = 2131231100;
                    FrameLayout promoLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131231100);
                    if (promoLayout != null) {
                        missingId = 2131231107;
                        if ((LinearLayout) ViewBindings.findChildViewById(rootView, 2131231107) != null) {
                            missingId = 2131231273;
                            if ((LottieAnimationView) ViewBindings.findChildViewById(rootView, 2131231273) != null) {
                                missingId = 2131231454;
                                TextView discountText = (TextView) ViewBindings.findChildViewById(rootView, 2131231454);
                                if (discountText != null) {
                                    missingId = 2131231458;
                                    TextView termsText = (TextView) ViewBindings.findChildViewById(rootView, 2131231458);
                                    if (termsText != null) {
                                        missingId = 2131231461;
                                        TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, 2131231461);
                                        if (priceText != null) {
                                            missingId = 2131231463;
                                            if ((TextView) ViewBindings.findChildViewById(rootView, 2131231463) != null) {
                                                // Reached only when every lookup returned a view;
                                                // the cast assumes the layout root is a
                                                // LinearLayout.
                                                LinearLayout rootLayout = (LinearLayout) rootView;
                                                binding = new ActivityPurchaseWeekPromoBinding(rootLayout, closeButton, purchaseButton, promoLayout, discountText, termsText, priceText);
                                                setContentView(rootLayout);
                                                Log.i("MyLog - PurchaseWeekPromo", "oncreate");

                                                billingApp = (MultiDexApplication) getApplication();
                                                // These assignments replace whatever listener
                                                // another purchase screen registered before.
                                                billingApp.purchaseListener = this; // registra para ser avisado da compra
                                                billingApp.billingListener = this; // definir membros a serem notificados

                                                // vibrar o aparelho
                                                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                                                // getSystemService can return null, and in that case
                                                // the vibration is skipped.
                                                if (v != null) {
                                                    // API 26 and later take a VibrationEffect, while
                                                    // older versions use the long-based call; both
                                                    // vibrate for 500 ms.
                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                        v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                                                    } else {
                                                        //deprecated in API 26
                                                        v.vibrate(500);
                                                    }
                                                }

                                                // marca que a promo semanal ja foi mostrada
                                                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                                                // Recorded as soon as the screen is built, before
                                                // any purchase or close; apply() writes the change
                                                // in the background.
                                                prefs.edit().putBoolean("weekPromoShown", true).apply();

                                                // atualiza o textview do percentual de desconto
                                                long originalPrice = billingApp.weeklyPriceMicros;
                                                long newPrice = billingApp.weeklyPromoPriceMicros;
                                                // Computes (original − promo) / original × 100, and
                                                // the int cast cuts the result toward zero: for
                                                // example, 4,990,000 and 2,990,000 micros give
                                                // 40.08, which is shown as 40% OFF.
                                                int percentOff = (int) ((((double)originalPrice - (double) newPrice) / (double) originalPrice) * 100);
                                                binding.discountText.setText(percentOff + "% OFF");
                                                // Animates alpha to 1, starting 1.5 s after this
                                                // call and lasting 1 s.
                                                binding.discountText.animate().alpha(1f).setStartDelay(1500).setDuration(1000).start();

                                                // The promo price text is used as the application
                                                // holds it, followed by the weekly unit label.
                                                binding.priceText.setText(billingApp.weeklyPromoPrice + " / " + getString(R.string.price_unit_weekly));

                                                binding.termsText.setMovementMethod(LinkMovementMethod.getInstance());

                                                // Kind 0 goes on the purchase button and kind 1 on
                                                // the close button, the reverse of the numbering on
                                                // the annual promo screen.
                                                binding.purchaseButton.setOnClickListener(new WeekPromoClickListener(this, 0));
                                                binding.closeButton.setOnClickListener(new WeekPromoClickListener(this, 1));
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names the resource whose id was
        // being checked.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
