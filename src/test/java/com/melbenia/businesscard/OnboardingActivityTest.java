package com.melbenia.businesscard;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.melbenia.businesscard.Onboarding.OnboardingActivity;
import com.melbenia.businesscard.PremiumNovo.PurchaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnboardingActivityTest {

    @Test
    public void nextWalksTheStepsBackReturnsOneAndTheLastNextOpensThePaywall() {
        // Step one re-posts its auto-scroll at 0 ms, so the main looper is not idled until next stops it.
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).create().start().resume().get();
        // Step one shows a list of 54 items.
        assertEquals(54, activity.listBinding.listView.getAdapter().getItemCount());
        View next = activity.contentBinding.nextButton;

        next.performClick();
        // Now that the looper can drain, the step two title is checked as wrapTextLines lays it
        // out.
        shadowOf(getMainLooper()).idle();
        assertEquals(View.INVISIBLE, activity.listBinding.listContainer.getVisibility());
        assertEquals(View.VISIBLE, activity.screenOneBinding.root.getVisibility());
        assertEquals(OnboardingActivity.wrapTextLines(activity.getString(R.string.onboarding_title_2)),
                activity.contentBinding.titleText.getText().toString());

        next.performClick();
        assertEquals(View.INVISIBLE, activity.screenOneBinding.root.getVisibility());
        assertEquals(View.VISIBLE, activity.screenTwoBinding.root.getVisibility());

        // Back from step two goes to step one rather than leaving the screen.
        activity.onBackPressed();
        assertEquals(1, activity.currentStep);
        assertEquals(View.VISIBLE, activity.screenOneBinding.root.getVisibility());
        assertEquals(View.INVISIBLE, activity.screenTwoBinding.root.getVisibility());

        // From step one, two more taps pass step two and open the paywall with the splash flag
        // set.
        next.performClick();
        next.performClick();
        Intent paywall = shadowOf(activity).getNextStartedActivity();
        assertEquals(PurchaseActivity.class.getName(), paywall.getComponent().getClassName());
        assertTrue(paywall.getBooleanExtra("splash", false));
    }
}
