package tasks;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.melbenia.businesscard.PremiumNovo.SplashActivity;
import com.melbenia.businesscard.PremiumNovo.SplashAdActivity;

import app.premium.purchase.SplashRecreateClickListener;

/**
 * Work posted for later; kind decides what target is: 14 an optional end action, 15 a gift
 * animation to replay, 16 the splash after a billing error, 17 the ad splash at its time-out.
 */
public final class DelayedViewRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedViewRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 14:
                // Only kind 14 accepts a null target, and then it does nothing. The other kinds
                // use target without a check.
                if (target != null) {
                    ((Runnable) target).run();
                }
                break;
            case 15:
                ((LottieAnimationView) target).playAnimation();
                break;
            case 16:
                // As when offline: the retry layout, whose button starts the splash again.
                SplashActivity splash = (SplashActivity) target;
                splash.viewHolder.contentLayout.setVisibility(View.GONE);
                splash.viewHolder.fallbackLayout.setVisibility(View.VISIBLE);
                // initialFlag is read when this runs, not when it was posted.
                splash.viewHolder.button.setOnClickListener(new SplashRecreateClickListener(splash, SplashActivity.initialFlag));
                break;
            // Every kind other than 14, 15 and 16 lands here, not only 17, and casts target to
            // SplashAdActivity.
            default:
                ((SplashAdActivity) target).onTimeout();
        }
    }
}
