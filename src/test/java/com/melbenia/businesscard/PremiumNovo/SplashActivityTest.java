package com.melbenia.businesscard.PremiumNovo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.melbenia.businesscard.MultiDexApplication;
import com.melbenia.businesscard.Onboarding.OnboardingActivity;
import com.melbenia.businesscard.Pkg.FinalizarActivity;
import com.melbenia.businesscard.Pkg.NovoAppActivity;
import com.melbenia.businesscard.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cardserver.CardServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Before
    public void startCardServer() throws Exception {
        CardServer.start();
        CardServer.packages = "[]";
    }

    @After
    public void clearPackageList() {
        CardServer.packages = "[]";
    }

    /** Starts the launcher and returns the first screen it opens. */
    public static Intent startApp() throws InterruptedException {
        return nextScreen(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    /** Waits for the one screen that the activity opens (the splash checks the package list on its own thread). */
    public static Intent nextScreen(Activity activity) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent first = shadowOf(activity).getNextStartedActivity();
            if (first != null) {
                assertNull("a second screen opened", shadowOf(activity).getNextStartedActivity());
                return first;
            }
            Thread.sleep(10);
        }
        throw new AssertionError(activity + " opened no screen");
    }

    private static void setOpenedBefore() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("jaAbriu", true).apply();
    }

    @Test
    public void startWithoutPurchaseOpensThePaywall() throws Exception {
        setOpenedBefore();
        Intent next = startApp();
        assertEquals(PurchaseActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("splash", false));
        MultiDexApplication app = (MultiDexApplication) RuntimeEnvironment.getApplication();
        assertTrue(app.isBillingReady());
        assertEquals("$1.99", app.weeklyPrice);
        assertEquals(3, app.trialQuantity);
        assertEquals("completa", new preferences.AppPreferences(app).getString("tela_compra"));
    }

    @Test
    public void firstRunOpensTheOnboarding() throws Exception {
        assertEquals(OnboardingActivity.class.getName(), startApp().getComponent().getClassName());
    }

    @Test
    public void listedPackageOpensOnlyTheRedirectScreen() throws Exception {
        setOpenedBefore();
        for (String type : new String[]{"p", "n"}) {
            CardServer.packages = "[{\"pkg\":\"other.app\",\"type\":\"n\",\"url\":\"https://a.example\"},"
                    + "{\"pkg\":\"com.melbenia.businesscard\",\"type\":\"" + type + "\",\"url\":\"https://store.example\"}]";
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Intent next = nextScreen(splash);
            assertEquals((type.equals("p") ? FinalizarActivity.class : NovoAppActivity.class).getName(), next.getComponent().getClassName());
            assertEquals("https://store.example", next.getStringExtra("url"));
            // Sign-in, billing and the start-up's next screen must not follow.
            for (int i = 0; i < 50; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                assertNull(shadowOf(splash).getNextStartedActivity());
                Thread.sleep(10);
            }
        }
    }

    @Test
    public void offlineShowsTheRetryLayout() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.layoutTimeout).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.layoutSuccess).getVisibility());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void billingErrorShowsTheRetryLayout() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        nextScreen(splash);
        splash.application.errorReporter.report("billing setup error 3");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.layoutTimeout).getVisibility());
        assertFalse(splash.findViewById(R.id.layoutSuccess).isShown());
    }
}
