/*
 * Drives the shuffle of the three gift slots after a gift animation has played. Each instance
 * watches one Lottie view and tells its end events apart with delayStarted. The first end
 * schedules a DelayedViewRunnable on that view 800 ms later. The next end detaches the listener
 * and, only for the third animation view, chains six 250 ms swaps of slot pairs into one
 * AnimatorSet. TranslationResetListener returns each pair to zero offset after its swap, and an
 * ActivityRef on the set hears when the whole shuffle ends.
 */
package app.premium.purchase;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.melbenia.businesscard.PremiumNovo.GiftActivity;
import tasks.DelayedViewRunnable;
import helpers.ActivityRef;

import java.util.ArrayList;

public final class GiftAnimationListener implements Animator.AnimatorListener {
    /**
     * Stays false until the first end event, so the delayed runnable is scheduled only once and
     * the second end takes the other branch.
     */
    public boolean delayStarted;
    public final GiftActivity activity;
    public final LottieAnimationView animationView;

    public GiftAnimationListener(GiftActivity activity, LottieAnimationView animationView) {
        this.activity = activity;
        this.animationView = animationView;
        delayStarted = false;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if(!delayStarted) {
            delayStarted = true;

            // A Handler built with no Looper argument binds to the calling thread's looper, so the
            // runnable runs on the thread that received this callback.
            Handler handler = new Handler();
            handler.postDelayed(new DelayedViewRunnable(animationView, 15), 800);
        } else {
            // Removing itself here keeps further end events from this view from running this
            // listener again.
            animationView.removeAnimatorListener(this);

            // For the other views, the second end only removes the listener; only the third
            // animation view builds and starts the shuffle.
            if(animationView == activity.views.thirdAnimation) {
                // Pairs of views that swap places, played one after another
                ArrayList<View[]> animationCycleList = new ArrayList<>();
                animationCycleList.add(new View[]{activity.views.firstSlot, activity.views.thirdSlot});
                animationCycleList.add(new View[]{activity.views.secondSlot, activity.views.thirdSlot});
                animationCycleList.add(new View[]{activity.views.firstSlot, activity.views.secondSlot});

                // The same three swaps are queued a second time, giving six steps and 6 × 250 =
                // 1500 ms of shuffling in total.
                animationCycleList.add(new View[]{activity.views.firstSlot, activity.views.thirdSlot});
                animationCycleList.add(new View[]{activity.views.secondSlot, activity.views.thirdSlot});
                animationCycleList.add(new View[]{activity.views.firstSlot, activity.views.secondSlot});

                AnimatorSet animatorSet = new AnimatorSet();
                AnimatorSet previousAnimation = null;
                for(View[] viewPair : animationCycleList) {
                    View viewA = viewPair[0];
                    View viewB = viewPair[1];

                    // The distance is read once, before anything starts. For example, viewA at x
                    // 100 and viewB at x 400 give 300, so A slides right by 300 and B slides left
                    // by 300, and the two trade places.
                    float translationX = viewB.getX() - viewA.getX();

                    ObjectAnimator translationA = ObjectAnimator.ofFloat(
                            viewA, "translationX", 0f, translationX
                    );

                    ObjectAnimator translationB = ObjectAnimator.ofFloat(
                            viewB, "translationX", 0f, -translationX
                    );
                    AnimatorSet currentAnimation = new AnimatorSet();
                    currentAnimation.playTogether(translationA, translationB);
                    currentAnimation.setDuration(250);
                    currentAnimation.addListener(new TranslationResetListener(viewA, viewB));
                    // The first step plays with no predecessor, and each later step is tied with
                    // after() to the step before it, so the six steps run strictly in order
                    // instead of all at once.
                    if(previousAnimation == null) {
                        animatorSet.play(currentAnimation);
                    } else {
                        animatorSet.play(currentAnimation).after(previousAnimation);
                    }
                    previousAnimation = currentAnimation;
                }

                // This listener sits on the whole set, so it hears a single end after the sixth
                // swap.
                animatorSet.addListener(new ActivityRef(activity, 3));
                animatorSet.start();
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}
