package com.melbenia.businesscard;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.PictureDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.LogoViewHolder;

import cardserver.CardServer;

import com.google.firebase.auth.FirebaseAuth;
import com.melbenia.businesscard.PremiumNovo.PurchaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class BibliotecaLogotiposActivityTest {

    /**
     * Polls up to 400 rounds, about 8 s in all. Each round advances the main looper 20 ms and
     * sleeps 20 ms of real time, so background loads can post their results back. Fails if the
     * condition still doesn't hold.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void gridShowsTheServersSvgLogosAndOnlyFreeOnesReturnWithoutPremium() throws Exception {
        CardServer.start();
        FirebaseAuth.getInstance().signInAnonymously();
        BibliotecaLogotiposActivity activity = Robolectric.buildActivity(BibliotecaLogotiposActivity.class).setup().get();
        RecyclerView grid = activity.binding.recyclerView;
        waitUntil(() -> grid.findViewHolderForAdapterPosition(0) != null);
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
        assertEquals(BibliotecaLogotiposActivity.LOGO_COUNT, grid.getAdapter().getItemCount());

        LogoViewHolder free = (LogoViewHolder) grid.findViewHolderForAdapterPosition(0);
        waitUntil(() -> free.logoImage.getDrawable() instanceof PictureDrawable);
        assertEquals(View.GONE, free.progressBar.getVisibility());
        assertEquals(View.GONE, free.premiumBadge.getVisibility());

        // Position FREE_LOGOS is the first premium logo. Binding it to a fresh holder checks it
        // without scrolling the grid.
        LogoViewHolder premium = activity.adapter.createViewHolder(grid, 0);
        activity.adapter.bindViewHolder(premium, BibliotecaLogotiposActivity.FREE_LOGOS);
        assertEquals(View.VISIBLE, premium.premiumBadge.getVisibility());
        premium.cardView.performClick();
        Intent paywall = shadowOf(activity).getNextStartedActivity();
        assertEquals(PurchaseActivity.class.getName(), paywall.getComponent().getClassName());
        // Without premium, tapping a premium logo opens the paywall and keeps the library open.
        assertFalse(activity.isFinishing());

        free.cardView.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Position 0 returns logo ID 1.
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("logoID", 0));
    }
}
