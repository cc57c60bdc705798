/*
 * Shows the main premium purchase screen. onCreate builds the view binding by hand, fills prices
 * from fields on the MultiDexApplication, and registers itself in that application's
 * purchaseListener and billingListener fields. Purchase updates either acknowledge a new purchase
 * through the shared billing client or save an already acknowledged one and show a result dialog.
 * Back handling depends on the splash intent extra. From the splash it can hand over to
 * PurchaseWeekPromoActivity or show an exit dialog. Otherwise it may call
 * PremiumHelper.showGiftAfterPurchase, based on the purchaseScreenCount preference that onCreate
 * increments.
 */
package com.melbenia.businesscard.PremiumNovo;

import preferences.AppPreferences;

import androidx.appcompat.app.AlertDialog;
import base.AppCompatBaseActivity;
import androidx.viewbinding.ViewBindings;

import app.listeners.BillingCallbackHandler;
import app.listeners.BillingErrorListener;
import app.listeners.PurchaseListener;

import app.premium.purchase.PremiumHelper;
import app.premium.purchase.PurchaseDialogClickListener;
import app.premium.purchase.PurchaseDialogRunnable;
import app.premium.purchase.PurchaseOptionClickListener;
import app.premium.purchase.SubscriptionToggleListener;

import databinding.ActivityPurchaseBinding;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.Purchase;
import com.melbenia.businesscard.Cartao.CartoesActivity;
import com.melbenia.businesscard.MultiDexApplication;
import com.melbenia.businesscard.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.materialswitch.MaterialSwitch;

/**
 * Implements both listener interfaces so that this activity itself can be stored in the
 * application's purchaseListener and billingListener fields.
 */
public class PurchaseActivity extends AppCompatBaseActivity implements
        BillingErrorListener,
        PurchaseListener {

    /**
     * Built by hand in onCreate and never reassigned elsewhere; methods that touch views rely on
     * onCreate having reached its successful return.
     */
    public ActivityPurchaseBinding binding;
    /**
     * Starts as WEEKLY_SUBS and is set to the same value again in onCreate; it is public, so other
     * classes can read or replace the selection.
     */
    public String productId = "WEEKLY_SUBS";
    /**
     * The Application object cast in onCreate; holds the billing client, the price fields and the
     * listener fields used by all three purchase screens in this package.
     */
    public MultiDexApplication billingApp;
    public AlertDialog alertDialog;
    
    public AlertDialog dialog;
    /**
     * Created in onCreate; both back handlers read it without a null check, so they depend on
     * onCreate having completed.
     */
    public AppPreferences prefs;

    /**
     * Used as the theme-override id for MaterialAlertDialogBuilder in showExitDialog, where 0
     * means no override theme.
     */
    public static final int NO_FLAGS = 0;

    /**
     * Only request code 1 is acted on: it opens CartoesActivity with doNotAskRating set to true
     * and finishes this screen; any other code gets only the default handling.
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
     * Static form of the back logic for callers that hold the activity. It differs from
     * onBackPressed in one branch: coming from the splash with no week promo due, it opens the
     * splash and finishes instead of showing the exit dialog. It ends with callSuperOnBackPressed,
     * because calling activity.onBackPressed() would run the overridden logic again.
     */
    public static void handleBackPress(PurchaseActivity activity) {
        if (activity.getIntent().getBooleanExtra("splash",false)) { // se a intent vem do splash
            // The week promo is chosen only when tela_compra is completa and weekPromoShown is
            // still false; after starting it, the default back handling at the end still runs and
            // closes this screen.
            if (activity.prefs.getString("tela_compra").equals("completa") && !activity.prefs.getBoolean("weekPromoShown")) {
                activity.startActivity(new Intent(activity, PurchaseWeekPromoActivity.class));
            } else {
                // Returns early because openSplashAndFinish has already called finish(), so the
                // default back handling is not needed.
                activity.openSplashAndFinish();
                return;
            }
        } else if (activity.prefs.getString("tela_compra").equals("completa") && !PremiumHelper.hasPremium(activity) && activity.billingApp.isBillingReady()) { // se for a tela completa, nao for premium, e o billing client ja estiver pronto
            // The gift is shown when the count is exactly 1 or a positive multiple of 10: counts
            // 1, 10 and 20 show it, while 0, 5 and 11 do not.
            if (activity.prefs.getInt("purchaseScreenCount") == 1 || (activity.prefs.getInt("purchaseScreenCount") > 0 && activity.prefs.getInt("purchaseScreenCount") % 10 == 0)) { // mostrar o gift na primeira vez, depois a cada 10 vezes
                PremiumHelper.showGiftAfterPurchase(activity);
            }
        }
        // A static method cannot call super, so the private helper is the route to the default
        // back handling.
        activity.callSuperOnBackPressed();
    }

    /**
     * When opened from the splash, a premium user is sent to CartoesActivity without finishing
     * this screen, and anyone else goes back to the splash. Otherwise the error is treated like a
     * back press, so the tela_compra and gift checks in onBackPressed still apply.
     */
    @Override
    public final void onBillingError(String errorMessage) {
        Log.i("MyLog - PurchaseActivity", "handling billing error " + errorMessage);
        if (getIntent().getBooleanExtra("splash",false)) { // se a intent vem do splash
            if (PremiumHelper.hasPremium(this)) {
                startActivity(new Intent(this, CartoesActivity.class));
            } else {
                openSplashAndFinish();
            }
        } else {
            onBackPressed();
        }
    }

    /**
     * Handles one purchase by its state. PURCHASED but not acknowledged starts an acknowledgement
     * through the shared billing client. PURCHASED and already acknowledged saves the purchase and
     * shows a success dialog. PENDING shows dialog kind 0. Any other state does nothing, since the
     * switch has no default branch.
     */
    @Override
    public final void onPurchaseUpdated(Purchase purchase) {
        Log.i("MyLog - PurchaseActivity", "handlePurchase");
        int state = purchase.getPurchaseState();
        
        switch (state) {
            case Purchase.PurchaseState.PURCHASED:
                Log.i("MyLog - PurchaseActivity", "compra purchased");
                if (!purchase.isAcknowledged()) { // se ainda nao estiver acknowledged
                    Log.i("MyLog - PurchaseActivity", "acknowledgePurchase");
                    final String purchaseToken = purchase.getPurchaseToken();
                    // AcknowledgePurchaseParams needs a token, so a null token throws here and no
                    // acknowledgement request is sent.
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    final AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();

                    // The callback gets the acknowledgement result and is built with this activity
                    // and the purchase; this screen passes kind 4, while the promo screens pass 5
                    // and 6.
                    BillingCallbackHandler callback = new BillingCallbackHandler(
                            4, this, purchase);
                    billingApp.billingClient.acknowledgePurchase(acknowledgePurchaseParams, callback);
                } else { // se ja estiver acknowledged
                    Log.i("MyLog - PurchaseActivity", "purchase j\u00e1 estava acknowledged - voce \u00e9 premium");
                    // The purchase is stored first; only then is the dialog chosen from the switch
                    // state.
                    PremiumHelper.savePurchase(this, purchase);

                    // mostrar a mensagem de que ele comprou
                    if (binding.purchaseSwitch.isChecked()) {
                        // Dialog kind 1 is used when the purchase switch is on and kind 2 when it
                        // is off. runOnUiThread runs the runnable at once on the main thread, or
                        // posts it there from any other thread.
                        runOnUiThread(new PurchaseDialogRunnable(this,1));
                    } else {
                        runOnUiThread(new PurchaseDialogRunnable(this, 2));
                    }
                }

                break;
            case Purchase.PurchaseState.PENDING:
                Log.i("MyLog - PurchaseActivity", "compra pending");
                // Pending purchases only get dialog kind 0; nothing is saved or acknowledged in
                // this branch.
                runOnUiThread(new PurchaseDialogRunnable(this, 0));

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
     * Builds and shows a two-button dialog, with PurchaseDialogClickListener kind 0 on the
     * positive button and kind 4 on the negative button. onBackPressed calls it on the splash path
     * when no week promo is due.
     */
    public final void showExitDialog() {
        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(
                this, NO_FLAGS);
        builder.setTitle(R.string.unlock_title);
        builder.setMessage(R.string.sku_list_purchase_anchor);
        builder.setPositiveButton(R.string.premiumDialog_continue, new PurchaseDialogClickListener(this, 0));
        builder.setNegativeButton(R.string.removeAds_notNow, new PurchaseDialogClickListener(this, 4));

        Dialog dialog = builder.create();
        // The dialog window exists once create() has run, so the rounded background can be set
        // before show().
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_rounded_16);
        dialog.show();
    }

    /**
     * Inflates the layout and looks up the required child views one at a time in a fixed order.
     * missingId always holds the id currently being checked, so the first absent view is the one
     * named in the exception at the end. When every lookup succeeds, it builds the binding, sets
     * the content view, configures the screen and returns before reaching the throw.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent and attachToRoot false, so rootView is the layout's own root; it
        // is cast to LinearLayout later.
        View rootView = getLayoutInflater().inflate(2131427368, null, false);
        int missingId = 2131230843;
        LinearLayout annualOptionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131230843);
        if (annualOptionLayout != null) {
            missingId = 2131230845;
            MaterialButton closeButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131230845);
            if (closeButton != null) {
                missingId = 2131230846;
                MaterialButton purchaseButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131230846);
                if (purchaseButton != null) {
                    missingId = 2131230854;
                    LinearLayout weeklyOptionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131230854);
                    if (weeklyOptionLayout != null) {
                        missingId = 2131230858;
                        LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131230858);
                        if (infoLayout != null) {
                            missingId = 2131231106;
                            LinearLayout statusLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131231106);
                            if (statusLayout != null) {
                                missingId = 2131231107;
                                // This view is only checked for presence and is not passed to the
                                // binding; the same holds for the other lookups whose results are
                                // not stored.
                                if ((LinearLayout) ViewBindings.findChildViewById(rootView, 2131231107) != null) {
                                    missingId = 2131231111;
                                    LinearLayout trialLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131231111);
                                    if (trialLayout != null) {
                                        missingId = 2131231130;
                                        if ((ProgressBar) ViewBindings.findChildViewById(rootView, 2131231130) != null) {
                                            missingId = 2131231353;
                                            TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, 2131231353);
                                            if (labelText != null) {
                                                missingId = 2131231387;
                                                MaterialSwitch purchaseSwitch = (MaterialSwitch) ViewBindings.findChildViewById(rootView, 2131231387);
                                                if (purchaseSwitch != null) {
                                                    missingId = 2131231450;
                                                    if ((TextView) ViewBindings.findChildViewById(rootView, 2131231450) != null) {
                                                        missingId = 2131231453;
                                                        TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, 2131231453);
                                                        if (descriptionText != null) {
                                                            missingId = 2131231455;
                                                            if ((TextView) ViewBindings.findChildViewById(rootView, 2131231455) != null) {
                                                                missingId = 2131231458;
                                                                TextView termsText = (TextView) ViewBindings.findChildViewById(rootView, 2131231458);
                                                                if (termsText != null) {
                                                                    missingId = 2131231464;
                                                                    TextView annualPriceText = (TextView) ViewBindings.findChildViewById(rootView,
                                                                            2131231464);
                                                                    if (annualPriceText != null) {
                                                                        missingId = 2131231465;
                                                                        TextView weeklyPriceText = (TextView) ViewBindings.findChildViewById(rootView,
                                                                                2131231465);
                                                                        if (weeklyPriceText != null) {
                                                                            missingId = 2131231466;
                                                                            TextView noticeText = (TextView) ViewBindings.findChildViewById(rootView,
                                                                                    2131231466);
                                                                            if (noticeText != null) {
                                                                                missingId = 2131231467;
                                                                                if ((TextView) ViewBindings.findChildViewById(rootView, 2131231467)
                                                                                        != null) {
                                                                                    // Reached only when every lookup above returned a
                                                                                    // view; the cast throws ClassCastException if the
                                                                                    // layout root is not a LinearLayout.
                                                                                    LinearLayout rootLayout = (LinearLayout) rootView;
                                                                                    binding = new ActivityPurchaseBinding(rootLayout, annualOptionLayout, closeButton, purchaseButton,
                                                                                            weeklyOptionLayout, infoLayout, statusLayout, trialLayout,
                                                                                            labelText, purchaseSwitch, descriptionText, termsText, annualPriceText, weeklyPriceText,
                                                                                            noticeText);
                                                                                    setContentView(rootLayout);
                                                                                    Log.i("MyLog - PurchaseActivity", "oncreate");

                                                                                    prefs = new AppPreferences(this);
                                                                                    // When tela_compra is apenassemanal, only the weekly
                                                                                    // option stays visible.
                                                                                    if (prefs.getString("tela_compra").equals("apenassemanal")) {
                                                                                        binding.annualOptionLayout.setVisibility(View.GONE);
                                                                                    }
                                                                                    // The count grows only on visits that are not from
                                                                                    // the splash and only while the user is not premium,
                                                                                    // so the gift rule in the back handlers counts only
                                                                                    // those visits.
                                                                                    if (!getIntent().getBooleanExtra("splash", false) && !PremiumHelper.hasPremium(this)) {
                                                                                        // soma +1 no purchasescreencount
                                                                                        int purchaseScreenCount = prefs.getInt("purchaseScreenCount");
                                                                                        // Example: a stored count of 9 becomes 10 here,
                                                                                        // which makes a later back press on this visit
                                                                                        // eligible for the gift.
                                                                                        prefs.putInt(purchaseScreenCount + 1, "purchaseScreenCount");
                                                                                    }

                                                                                    // ***********************
                                                                                    // conecta ao billingclient da aplicacao
                                                                                    // ***********************
                                                                                    billingApp = (MultiDexApplication) getApplication();
                                                                                    Log.i("MyLog - PurchaseActivity","billingclient: " + billingApp.billingClient);
                                                                                    // Each of these fields holds a single listener, so
                                                                                    // this assignment replaces whichever purchase screen
                                                                                    // registered last; each of the three screens does
                                                                                    // this in its own onCreate.
                                                                                    billingApp.purchaseListener = this; // registra para ser avisado das compras...
                                                                                    billingApp.billingListener = this;

                                                                                    binding.weeklyInfoLayout.setVisibility(View.GONE);
                                                                                    // The price fields are used as the application holds
                                                                                    // them, each joined to its unit label with a slash.
                                                                                    binding.weeklyPriceText.setText(billingApp.weeklyPrice + " / " + getString(R.string.price_unit_weekly));
                                                                                    binding.annualPriceText.setText(billingApp.purchasePrice + " / " + getString(R.string.price_unit_purchase));

                                                                                    Log.i("MyLog - PurchaseActivity", "trial quantity: " + billingApp.trialQuantity);
                                                                                    // Any non-zero trialQuantity, including a negative
                                                                                    // one, shows the trial row.
                                                                                    if (billingApp.trialQuantity == 0) { // subscription don't have trial period
                                                                                        binding.trialLayout.setVisibility(View.GONE);
                                                                                    } else { // subscription have trial period
                                                                                        binding.trialLayout.setVisibility(View.VISIBLE);
                                                                                    }

                                                                                    // Resets the selection to the weekly product each
                                                                                    // time the screen is created, matching the field's
                                                                                    // starting value.
                                                                                    productId = "WEEKLY_SUBS";

                                                                                    // periodText is removed from the layout (GONE),
                                                                                    // while defaultInfoLayout is hidden but keeps its
                                                                                    // space (INVISIBLE).
                                                                                    binding.periodText.setVisibility(View.GONE);
                                                                                    binding.defaultInfoLayout.setVisibility(View.INVISIBLE);

                                                                                    // LinkMovementMethod makes link spans in the terms
                                                                                    // text respond to taps.
                                                                                    binding.termsText.setMovementMethod(LinkMovementMethod.getInstance());

                                                                                    // One listener class serves four views, told apart
                                                                                    // by number: 0 for the weekly option, 1 for the
                                                                                    // annual option, 2 for the purchase button and 3 for
                                                                                    // the close button. The switch uses
                                                                                    // SubscriptionToggleListener kind 0.
                                                                                    binding.weeklyOption.setOnClickListener(new PurchaseOptionClickListener(this, 0));
                                                                                    binding.annualOptionLayout.setOnClickListener(new PurchaseOptionClickListener(this, 1));
                                                                                    binding.purchaseSwitch.setOnCheckedChangeListener(new SubscriptionToggleListener(this, 0));
                                                                                    binding.purchaseButton.setOnClickListener(new PurchaseOptionClickListener(this, 2));
                                                                                    binding.closeButton.setOnClickListener(new PurchaseOptionClickListener(this, 3));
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id that failed into
        // its resource name for the message.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * From the splash, with tela_compra set to completa and no week promo shown yet, it starts
     * PurchaseWeekPromoActivity and then closes through the default handling; in every other
     * splash case it shows the exit dialog and stays open. Not from the splash, for a non-premium
     * user on the completa screen with billing ready, it may show the gift first, then closes.
     */
    @Override
    public final void onBackPressed() {
        if (getIntent().getBooleanExtra("splash", false)) { // se a intent vem do splash
            if (prefs.getString("tela_compra").equals("completa") && !prefs.getBoolean("weekPromoShown")) {
                startActivity(new Intent(this, PurchaseWeekPromoActivity.class));
            } else {
                showExitDialog();
                return;
            }
        } else if (prefs.getString("tela_compra").equals("completa") && !PremiumHelper.hasPremium(this) && billingApp.isBillingReady()) { // se for a tela completa, nao for premium, e o billing client ja estiver pronto
            if (prefs.getInt("purchaseScreenCount") == 1 || (prefs.getInt("purchaseScreenCount") > 0 && prefs.getInt("purchaseScreenCount") % 10 == 0)) { // mostrar o gift na primeira vez, depois a cada 10 vezes
                PremiumHelper.showGiftAfterPurchase(this);
            }
        }
        super.onBackPressed();
    }

    /**
     * Gives handleBackPress access to AppCompat's back handling without going through the override
     * above.
     */
    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }

}
