package adapters;

import com.melbenia.businesscard.Onboarding.OnboardingActivity;

import screens.ScreenOneBinding;
import screens.ScreenTwoBinding;

/**
 * Onboarding tasks run on the UI thread. Kind 4 stops the showcase's auto-scroll; kinds 6 and 5 play
 * the entry animations of the second and third steps.
 */
public final class MethodRunnable implements Runnable {
    public final OnboardingActivity activity;
    public final int kind;

    public MethodRunnable(OnboardingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 4 stops the auto-scroll, kind 5 plays the second step, and every other kind plays
        // the third. Kind 6 reaches the third step only through default.
        switch (kind) {
            case 4:
                // The handler may not exist yet. A null token removes every pending callback and
                // message, not just one.
                if (activity.handler != null) {
                    activity.handler.removeCallbacksAndMessages(null);
                }
                return;
            case 5: {
                ScreenTwoBinding screen = activity.screenTwoBinding;
                OnboardingActivity.fadeIn(screen.imgAppTela,
                        () -> OnboardingActivity.crossFade(screen.imgAppPrint, screen.imgAppPrint2, null));
                return;
            }
            default: {
                ScreenOneBinding screen = activity.screenOneBinding;
                OnboardingActivity.fadeIn(screen.container1,
                        () -> OnboardingActivity.crossFade(screen.container1, screen.container2, null));
                return;
            }
        }
    }
}
