package com.melbenia.businesscard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melbenia.businesscard.Cartao.CartoesActivity;
import com.melbenia.businesscard.Onboarding.OnboardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cardserver.CardServer;

/**
 * The start command, not part of the test run: boots the manifest's application and launcher
 * screen with the stand-ins and the local card server, follows the start flow as a first-time user
 * who skips the offers, and prints each screen that opens with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        System.out.println("Card server: " + CardServer.start());
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.melbenia.businesscard");
        // Ten screens at most, so a start flow that loops between screens still ends.
        for (int screens = 0; intent != null && screens < 10; screens++) {
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
            // The onboarding's first step re-posts its auto-scroll at once: its looper is idled after next.
            boolean onboarding = intent.getComponent().getClassName().equals(OnboardingActivity.class.getName());
            Activity screen = (onboarding ? controller.create().start().resume() : controller.setup()).get();
            print(screen);
            // Nothing is looked for before the onboarding's first tap.
            intent = onboarding ? null : nextScreen(screen);
            // Up to three taps per screen. The card list ends the flow and is never left.
            for (int taps = 0; intent == null && taps < 3 && !(screen instanceof CartoesActivity); taps++) {
                if (screen instanceof OnboardingActivity) {
                    System.out.println("  [next]");
                    ((OnboardingActivity) screen).contentBinding.nextButton.performClick();
                } else {
                    System.out.println("  [back]");
                    // Back stands for the first-time user declining an offer or a prompt.
                    screen.onBackPressed();
                }
                intent = nextScreen(screen);
            }
            // A screen that opened nothing may be showing a dialog. Its texts are printed, and the
            // loop ends because intent is null.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (intent == null && dialog != null && dialog.isShowing()) {
                System.out.println("  dialog:" + texts(dialog.getWindow().getDecorView()));
            }
        }
    }

    private static Intent nextScreen(Activity screen) throws InterruptedException {
        // Up to 300 rounds of 10 ms, about 3 s. This leaves time for delayed posts or other
        // threads to start the next screen.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent first = null;
            // Drains every started intent and keeps the last one read. The earlier ones are
            // dropped.
            for (Intent next; (next = shadowOf(screen).getNextStartedActivity()) != null; ) {
                first = next;
            }
            if (first != null) {
                return first;
            }
            Thread.sleep(10);
        }
        return null;
    }

    private static void print(Activity screen) {
        System.out.println(screen.getClass().getSimpleName() + ":" + texts(screen.getWindow().getDecorView()));
    }

    private static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        // Hidden views and everything under them are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  \"").append(((TextView) view).getText()).append('"');
        }
        // The loop condition also guards the cast, so a view that is not a ViewGroup adds nothing.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }
}
