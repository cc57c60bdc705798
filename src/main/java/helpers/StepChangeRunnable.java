package helpers;

import android.view.View;

import com.melbenia.businesscard.Onboarding.OnboardingActivity;

/**
 * Marks the onboarding step on its dots: the dot of the step is opaque, the others faded. There are
 * fewer dots than steps, so the last dot stays marked for the steps past it.
 */
public final class StepChangeRunnable implements Runnable {
    public final int step;
    public final int dots;
    public final OnboardingActivity activity;

    public StepChangeRunnable(int step, int dots, OnboardingActivity activity) {
        this.step = step;
        this.dots = dots;
        this.activity = activity;
    }

    @Override
    public void run() {
        // dots must be at most 2, the length of this array.
        View[] views = {activity.contentBinding.dotOne, activity.contentBinding.dotTwo};
        // Steps count from 1. With 2 dots, step 1 marks index 0 and step 3 marks index 1. Step 0
        // marks none.
        int current = Math.min(step, dots) - 1;
        for (int i = 0; i < dots; i++) {
            views[i].setAlpha(i == current ? 1f : 0.35f);
        }
    }
}
