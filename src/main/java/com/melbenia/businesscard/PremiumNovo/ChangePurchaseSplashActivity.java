package com.melbenia.businesscard.PremiumNovo;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import base.AppCompatBaseActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.Purchase;
import com.melbenia.businesscard.Cartao.CartoesActivity;
import com.melbenia.businesscard.MultiDexApplication;
import com.melbenia.businesscard.R;

import app.listeners.BillingCallbackHandler;
import app.listeners.BillingErrorListener;
import app.listeners.PurchaseListener;
import app.premium.purchase.ChangePurchaseClickListener;
import app.premium.purchase.ChangePurchaseRunnable;
import app.premium.purchase.PremiumHelper;
import preferences.AppPreferences;

/**
 * Offers a weekly subscriber the change to the yearly promo plan. Back goes on to the card list
 * when the screen came from the splash.
 */
public class ChangePurchaseSplashActivity extends AppCompatBaseActivity implements PurchaseListener, BillingErrorListener {

    public MultiDexApplication app;
    public AppPreferences prefs;
    public AlertDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_purchase_splash);
        prefs = new AppPreferences(this);
        app = (MultiDexApplication) getApplication();
        // This screen takes over the application's listeners, so purchase updates and billing
        // errors arrive here instead of at ApplicationCallbacks.
        app.purchaseListener = this;
        app.billingListener = this;
        ((TextView) findViewById(R.id.txtDiscount)).setText(app.annualDiscountPercent + "% OFF");
        ((TextView) findViewById(R.id.txtPrice)).setText(app.annualPrice + " / " + getString(R.string.price_unit_purchase));
        ((TextView) findViewById(R.id.txtTerms)).setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.btnPurchase).setOnClickListener(new ChangePurchaseClickListener(this, 0));
        findViewById(R.id.btnClose).setOnClickListener(new ChangePurchaseClickListener(this, 1));
    }

    @Override
    public void onPurchaseUpdated(Purchase purchase) {
        Log.i("MyLog - ChangePurchaseSplashActivity", "handlePurchase");
        // States other than PURCHASED and PENDING are ignored.
        switch (purchase.getPurchaseState()) {
            case Purchase.PurchaseState.PURCHASED:
                if (!purchase.isAcknowledged()) {
                    AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                    // In this method a purchase is saved only once it is acknowledged.
                    app.billingClient.acknowledgePurchase(params, new BillingCallbackHandler(3, this, purchase));
                } else {
                    // The new plan replaces the old one, so only it stays saved.
                    PremiumHelper.resetPurchases(this);
                    PremiumHelper.savePurchase(this, purchase);
                    // runOnUiThread lets the follow-up touch views on the main thread, whatever
                    // thread delivered the update.
                    runOnUiThread(new ChangePurchaseRunnable(this, 0));
                }
                break;
            case Purchase.PurchaseState.PENDING:
                runOnUiThread(new ChangePurchaseRunnable(this, 1));
                break;
        }
    }

    @Override
    public void onBillingError(String errorMessage) {
        Log.i("MyLog - ChangePurchaseSplashActivity", "handling billing error " + errorMessage);
        // A billing error leaves the screen the same way back does, including the move to the card
        // list after the splash.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (getIntent().getBooleanExtra("splash", false)) {
            // Only a screen opened from the splash needs a next screen. Otherwise finish returns
            // to the screen underneath.
            startActivity(new Intent(this, CartoesActivity.class));
        }
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 ends this screen whatever the result code, and the card list opens without
        // asking for a rating.
        if (requestCode == 1) {
            startActivity(new Intent(this, CartoesActivity.class).putExtra("doNotAskRating", true));
            finish();
        }
    }
}
