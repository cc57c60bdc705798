package com.melbenia.businesscard.PremiumNovo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.Purchase;
import com.melbenia.businesscard.Cartao.CartoesActivity;
import com.melbenia.businesscard.MultiDexApplication;
import com.melbenia.businesscard.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.premium.purchase.PremiumHelper;
import cardserver.CardServer;

@RunWith(RobolectricTestRunner.class)
public class PurchaseFlowTest {
    private MultiDexApplication app;

    @Before
    public void setUp() throws Exception {
        CardServer.start();
        // An empty JSON array, so the card server lists no packages.
        CardServer.packages = "[]";
        app = (MultiDexApplication) RuntimeEnvironment.getApplication();
        // Set before each start so that start-up treats the app as opened before.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("jaAbriu", true).apply();
    }

    /** The paywall as the start-up opens it, with the store's offers loaded. */
    private PurchaseActivity openPaywall() throws Exception {
        // startApp gives the intent that start-up sends, so the paywall opens as it would there.
        return Robolectric.buildActivity(PurchaseActivity.class, SplashActivityTest.startApp()).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void paywallShowsTheOffersAndACancelledPurchaseSavesNothing() throws Exception {
        PurchaseActivity paywall = openPaywall();
        assertEquals("$1.99 / week", paywall.binding.weeklyPriceText.getText().toString());
        assertEquals("$29.99 / year", paywall.binding.annualPriceText.getText().toString());
        // Checking the switch selects the plan with the three-day trial.
        paywall.binding.purchaseSwitch.setChecked(true);
        assertEquals("Free trial: 3 days.", paywall.binding.periodText.getText().toString());

        // The purchase started here ends cancelled, so neither premium nor a new screen may
        // follow.
        paywall.binding.purchaseButton.performClick();
        idle();
        assertFalse(PremiumHelper.hasPremium(paywall));
        assertNull(shadowOf(paywall).getNextStartedActivity());
    }

    @Test
    public void storePurchaseIsAcknowledgedSavedAndShown() throws Exception {
        PurchaseActivity paywall = openPaywall();
        // "acknowledged" is false. The app must acknowledge the purchase before it stores the
        // weekly plan as SUBS_WEEK.
        app.billingClient.completePurchaseForTest(new Purchase("{\"orderId\":\"GPA.1\",\"productIds\":[\"cardmaker_premium_weekly\"],"
                + "\"purchaseToken\":\"token-1\",\"purchaseState\":0,\"acknowledged\":false}", ""));
        idle();
        assertTrue(PremiumHelper.hasPremium(paywall));
        assertEquals("SUBS_WEEK", PremiumHelper.getPurchaseType(paywall));
        Intent modal = shadowOf(paywall).getNextStartedActivity();
        assertEquals(ApprovedPurchaseModalActivity.class.getName(), modal.getComponent().getClassName());
        assertTrue(modal.getBooleanExtra("entrarApp", false));
    }

    /** The store completes a purchase; the app acknowledges it and shows the approval modal. */
    private void buy(String productId) throws Exception {
        // Only the product id and token are given. The token reuses the product id, so each
        // purchase has its own token.
        app.billingClient.completePurchaseForTest(new Purchase("{\"productIds\":[\"" + productId + "\"],\"purchaseToken\":\"" + productId + "\"}", ""));
        idle();
        // Takes the approval modal off the started queue so that later checks see only what comes
        // after it.
        shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void subscriberIsPremiumAtTheNextStart() throws Exception {
        // A yearly subscriber goes straight to the card list.
        buy("cardmaker_premium_yearly");
        assertEquals(CartoesActivity.class.getName(), SplashActivityTest.startApp().getComponent().getClassName());
        // A weekly subscriber is offered the plan change first.
        buy("cardmaker_premium_weekly");
        Intent next = SplashActivityTest.startApp();
        assertEquals(ChangePurchaseSplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("splash", false));
    }

    @Test
    public void planChangeReplacesTheWeeklyPlan() throws Exception {
        // The _p ids take the same route: weekly leads to the plan change, and yearly to the card
        // list.
        buy("cardmaker_premium_weekly_p");
        ChangePurchaseSplashActivity change = Robolectric.buildActivity(ChangePurchaseSplashActivity.class, SplashActivityTest.startApp()).setup().get();
        change.findViewById(R.id.btnPurchase).performClick();
        idle();
        buy("cardmaker_premium_yearly_p");
        assertEquals(CartoesActivity.class.getName(), SplashActivityTest.startApp().getComponent().getClassName());
    }

    @Test
    public void weekPromoIsOfferedOnce() throws Exception {
        PurchaseActivity paywall = openPaywall();
        // The first back from the paywall opens the weekly promo. The second paywall below shows a
        // dialog instead.
        paywall.onBackPressed();
        Intent promo = shadowOf(paywall).getNextStartedActivity();
        assertEquals(PurchaseWeekPromoActivity.class.getName(), promo.getComponent().getClassName());
        PurchaseWeekPromoActivity week = Robolectric.buildActivity(PurchaseWeekPromoActivity.class, promo).setup().get();
        assertEquals("50% OFF", week.binding.discountText.getText().toString());

        PurchaseActivity again = Robolectric.buildActivity(PurchaseActivity.class, new Intent(app, PurchaseActivity.class).putExtra("splash", true)).setup().get();
        again.onBackPressed();
        assertNull(shadowOf(again).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void annualPromoCloseOffersTheDiscount() throws Exception {
        openPaywall();
        PurchaseAnnualPromoActivity promo = Robolectric.buildActivity(PurchaseAnnualPromoActivity.class).setup().get();
        assertEquals("$19.99 / year", promo.binding.priceText.getText().toString());
        // Closing the annual promo offers a further discount in a dialog. Buying there closes the
        // dialog but not the screen.
        promo.binding.closeButton.performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        Button buy = offer.findViewById(R.id.buttonPremium);
        assertEquals("Save 80%", buy.getText().toString());
        buy.performClick();
        idle();
        assertFalse(offer.isShowing());
        assertFalse(promo.isFinishing());
        assertFalse(PremiumHelper.hasPremium(promo));
    }

    @Test
    public void giftPickOpensTheAnnualPromo() throws InterruptedException {
        GiftActivity gift = Robolectric.buildActivity(GiftActivity.class).setup().get();
        // Lottie loads the animations on its own thread, and Robolectric's window never tells their
        // drawables that they are on view.
        for (LottieAnimationView animation : new LottieAnimationView[]{gift.views.firstAnimation, gift.views.secondAnimation, gift.views.thirdAnimation}) {
            // Wait up to 500 rounds of 10 ms for each animation to load.
            for (int i = 0; animation.getComposition() == null && i < 500; i++) {
                idle();
                Thread.sleep(10);
            }
            // Marks the view as shown so that its drawable plays.
            animation.onVisibilityAggregated(true);
        }
        // Each plays twice, then the gifts shuffle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        gift.views.secondSlot.performClick();
        // One more second lets the pick start the annual promo and finish this screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(PurchaseAnnualPromoActivity.class.getName(), shadowOf(gift).getNextStartedActivity().getComponent().getClassName());
        assertTrue(gift.isFinishing());
    }

    @Test
    public void adSplashWithoutAnAdOpensTheCardList() {
        SplashAdActivity ad = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
        // With no ad to show, the screen goes on to the card list once the looper runs.
        idle();
        assertEquals(CartoesActivity.class.getName(), shadowOf(ad).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ad.canProceed);
    }
}
