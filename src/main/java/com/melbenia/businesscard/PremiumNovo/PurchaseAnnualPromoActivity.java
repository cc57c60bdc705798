/*
 * Shows the annual promotional offer. onCreate builds the binding by hand and fills in the annual
 * price, the discount percent and a per-week price derived from the annual price in micros. It
 * also registers the activity in the application's purchaseListener and billingListener fields.
 * Clicks go to AnnualPromoClickListener instances, and launchPurchaseFlow starts billing with the
 * year promo product and the offer held on the application. Back presses and billing errors both
 * bring up showOfferDialog instead of closing the screen. Purchase updates are acknowledged or
 * saved, then answered with AnnualPromoDialogRunnable dialogs.
 */
package com.melbenia.businesscard.PremiumNovo;

import androidx.appcompat.app.AlertDialog;
import base.AppCompatBaseActivity;
import androidx.viewbinding.ViewBindings;

import app.listeners.BillingCallbackHandler;
import app.listeners.BillingErrorListener;
import app.listeners.PurchaseListener;

import app.premium.purchase.AnnualPromoClickListener;
import app.premium.purchase.AnnualPromoDialogClickListener;
import app.premium.purchase.AnnualPromoDialogRunnable;
import app.premium.purchase.PremiumHelper;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.melbenia.businesscard.MultiDexApplication;
import com.melbenia.businesscard.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Locale;

import databinding.ActivityPurchaseAnnualPromoBinding;

public class PurchaseAnnualPromoActivity extends AppCompatBaseActivity implements BillingErrorListener, PurchaseListener {

    /**
     * Set in onCreate only after every required view was found.
     */
    public ActivityPurchaseAnnualPromoBinding binding;
    public AlertDialog dialog;
    /**
     * The shared Application object; provides the billing client, the annual price and currency
     * fields, the discount percent and the year promo product and offer.
     */
    public MultiDexApplication billingApp;

    public static final int NO_FLAGS = 0;

    /**
     * Request code 1 only finishes this screen, without opening CartoesActivity as the other two
     * screens do; other codes get only the default handling.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            finish();
        }

    }

    /**
     * A billing error does not close the screen; it shows the same offer dialog as a back press.
     */
    @Override
    public final void onBillingError(String errorMessage) {
        // mostrar a offer
        Log.i("MyLog - PurchaseAnnualPromo", "handling billing error");
        showOfferDialog();
    }

    /**
     * Same state handling as the other purchase screens, but with callback kind 5 and a single
     * success dialog, kind 1.
     */
    @Override
    public final void onPurchaseUpdated(Purchase purchase) {
        Log.i("MyLog - PurchaseAnnualPromo", "handlePurchase");
        int state = purchase.getPurchaseState();

        switch (state) {
            case Purchase.PurchaseState.PURCHASED:
                Log.i("MyLog - PurchaseAnnualPromo", "compra purchased");
                if (!purchase.isAcknowledged()) { // se ainda nao estiver acknowledged
                    Log.i("MyLog - PurchaseAnnualPromo", "acknowledgePurchase");
                    final String purchaseToken = purchase.getPurchaseToken();
                    // The acknowledgement cannot be built without a token, so a null token throws
                    // before any request is sent.
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    final AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();

                    BillingCallbackHandler callback = new BillingCallbackHandler(
                            5, this, purchase);
                    billingApp.billingClient.acknowledgePurchase(acknowledgePurchaseParams, callback);
                } else { // se ja estiver acknowledged
                    Log.i("MyLog - PurchaseAnnualPromo", "purchase j\u00e1 estava acknowledged - voce \u00e9 premium");
                    // The purchase is stored before dialog kind 1 is posted to the main thread.
                    PremiumHelper.savePurchase(this, purchase);

                    // mostra a mensagem de que ele comprou
                    runOnUiThread(new AnnualPromoDialogRunnable(this,1));
                }

                break;
            case Purchase.PurchaseState.PENDING:
                Log.i("MyLog - PurchaseAnnualPromo", "compra pending");
                // Pending purchases only get dialog kind 0; nothing is saved or acknowledged here.
                runOnUiThread(new AnnualPromoDialogRunnable(this, 0));

                break;
            case Purchase.PurchaseState.UNSPECIFIED_STATE:
                break;
        }
    }

    /**
     * Never calls the default back handling, so back alone never closes this screen; each press
     * builds and shows a new offer dialog.
     */
    @Override
    public final void onBackPressed() {
        showOfferDialog();
    }

    /**
     * Starts the purchase of the annual subscription using the offer token from
     * yearPromoOffer.
     */
    public final void launchPurchaseFlow() {
        // setar a list dos products que vao participar da compra
        ArrayList productDetailsParamsList = new ArrayList<>();

        // pegar o offer details pra ter o offer token
        ProductDetails.SubscriptionOfferDetails offerDetails = billingApp.yearPromoOffer;
        // Only logs the first offer token. It throws if subscriptionOfferDetails is empty, even
        // though the purchase uses yearPromoOffer.
        Log.i("MyLog - PurchaseAnnualPromo", "offertoken click: " + billingApp.yearPromoSubscriptionProductDetails.getSubscriptionOfferDetails().get(0).getOfferToken());

        // Builds a single ProductDetailsParams that pairs the year promo product with the offer
        // token from yearPromoOffer; the token selects which offer of that subscription is bought.
        BillingFlowParams.ProductDetailsParams.Builder productDetailsParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
        productDetailsParamsBuilder.setProductDetails(billingApp.yearPromoSubscriptionProductDetails);
        productDetailsParamsBuilder.setOfferToken(offerDetails.getOfferToken());
        productDetailsParamsList.add(productDetailsParamsBuilder.build());

        BillingFlowParams.Builder flowParamsBuilder = BillingFlowParams.newBuilder();
        // The builder receives a copy of the local list, which holds that one entry.
        flowParamsBuilder.setProductDetailsParamsList(new ArrayList<>(productDetailsParamsList));
        BillingFlowParams billingFlowParams = flowParamsBuilder.build();

        // chamar o fluxo de compra
        billingApp.billingClient.launchBillingFlow(this, billingFlowParams);
    }

    /**
     * Builds a new dialog from the dialog_annual layout on every call, themed with a fixed style
     * resource id, and touches outside it do not dismiss it. Both buttons get the activity and
     * this dialog: kind 0 on the premium button and kind 1 on the finish button.
     */
    public final void showOfferDialog() {
        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(
                this,
                2131886082);

        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.dialog_annual, null);

        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);

        MaterialButton buttonPremium = dialogView.findViewById(R.id.buttonPremium);
        MaterialButton buttonFinish = dialogView.findViewById(R.id.buttonFinish);
        // The label is followed by a space and the discount, so annualDiscountPercent 40 ends the
        // text with 40%.
        buttonPremium.setText(getString(R.string.banner_purchaseBtn) + " " + billingApp.annualDiscountPercent + "%");
        buttonPremium.setOnClickListener(new AnnualPromoDialogClickListener(this, dialog, 0));
        buttonFinish.setOnClickListener(new AnnualPromoDialogClickListener(this, dialog, 1));

        dialog.show();
    }

    /**
     * Follows the same manual binding pattern as PurchaseActivity. Each required view is looked up
     * in order while missingId tracks the current id. The Lottie views and a few others are only
     * checked, not kept. The first absent view ends in the exception below.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View rootView = getLayoutInflater().inflate(2131427369, null, false);
        int missingId = 2131230845;
        MaterialButton closeButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131230845);
        if (closeButton != null) {
            missingId = 2131230846;
            MaterialButton purchaseButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131230846);
            if (purchaseButton != null) {
                missingId = 2131230904;
                if ((LottieAnimationView) ViewBindings.findChildViewById(rootView, 2131230904) != null) {
                    missingId = 2131231029;
                    if ((LottieAnimationView) ViewBindings.findChildViewById(rootView, 2131231029) != null) {
                        missingId = 2131231101;
                        FrameLayout promoLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131231101);
                        if (promoLayout != null) {
                            missingId = 2131231107;
                            if ((LinearLayout) ViewBindings.findChildViewById(rootView, 2131231107) != null) {
                                missingId = 2131231112;
                                FrameLayout offerLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131231112);
                                if (offerLayout != null) {
                                    missingId = 2131231454;
                                    TextView discountText = (TextView) ViewBindings.findChildViewById(rootView, 2131231454);
                                    if (discountText != null) {
                                        missingId = 2131231458;
                                        if ((TextView) ViewBindings.findChildViewById(rootView, 2131231458) != null) {
                                            missingId = 2131231461;
                                            TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, 2131231461);
                                            if (priceText != null) {
                                                missingId = 2131231462;
                                                TextView pricePerWeekText = (TextView) ViewBindings.findChildViewById(rootView, 2131231462);
                                                if (pricePerWeekText != null) {
                                                    missingId = 2131231463;
                                                    if ((TextView) ViewBindings.findChildViewById(rootView, 2131231463) != null) {
                                                        // Reached only when every lookup returned a view;
                                                        // the cast throws ClassCastException if the root is
                                                        // not a LinearLayout.
                                                        LinearLayout rootLayout = (LinearLayout) rootView;
                                                        binding = new ActivityPurchaseAnnualPromoBinding(rootLayout, closeButton, purchaseButton, promoLayout, offerLayout, discountText,
                                                                priceText, pricePerWeekText);
                                                        setContentView(rootLayout);

                                                        billingApp = (MultiDexApplication) getApplication();
                                                        // These assignments replace whatever listener
                                                        // another purchase screen registered before.
                                                        billingApp.purchaseListener = this; // registra para ser avisado da compra
                                                        billingApp.billingListener = this; // definir membros a serem notificados

                                                        binding.priceText.setText(billingApp.annualPrice + " / " + getString(R.string.price_unit_purchase));
                                                        // Concatenating with an empty string turns the int
                                                        // into text, so 40 is shown as 40, with no percent
                                                        // sign.
                                                        binding.discountText.setText(""+billingApp.annualDiscountPercent);
                                                        // Micros are millionths of the currency unit, so the
                                                        // price is divided by 1,000,000 and then by 52
                                                        // weeks; for example, 52,000,000 micros gives 52.0,
                                                        // which is 1.0 per week.
                                                        double pricePerWeek = (((double) billingApp.annualPriceMicros) / 1000000) / 52.0;
                                                        // Number style follows the device locale, while the
                                                        // currency comes from the billing currency code;
                                                        // Currency.getInstance throws
                                                        // IllegalArgumentException for a code it does not
                                                        // recognise.
                                                        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.getDefault());
                                                        format.setCurrency(Currency.getInstance(billingApp.annualCurrencyCode));
                                                        String pricePerWeekString = format.format(pricePerWeek);
                                                        // The formatted weekly amount and the weekly unit
                                                        // label fill the two arguments of
                                                        // annualPromo_perweek.
                                                        binding.pricePerWeekText.setText(getString(R.string.annualPromo_perweek,pricePerWeekString,getString(R.string.price_unit_weekly)));

                                                        // Kind 0 goes on the close button and kind 1 on the
                                                        // purchase button.
                                                        binding.closeButton.setOnClickListener(new AnnualPromoClickListener(this, 0));
                                                        binding.purchaseButton.setOnClickListener(new AnnualPromoClickListener(this, 1));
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
            }
        }
        // Reached only when a lookup returned null; the message names the resource whose id was
        // being checked.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
