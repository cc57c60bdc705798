package com.melbenia.businesscard.PremiumNovo;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.widget.FrameLayout;

import base.AppCompatBaseActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.melbenia.businesscard.R;

import app.premium.purchase.GiftActivityRunnable;
import app.premium.purchase.GiftAnimationListener;
import app.premium.purchase.GiftColorFilterProvider;
import databinding.ActivityGiftBinding;

/**
 * Three gift boxes play, get shuffled, and the one the user picks opens the annual promo.
 */
public class GiftActivity extends AppCompatBaseActivity {

    public ActivityGiftBinding views;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        views = new ActivityGiftBinding(getLayoutInflater().inflate(R.layout.activity_gift, null, false));
        setContentView(views.getRoot());
        for (LottieAnimationView gift : new LottieAnimationView[]{views.firstAnimation, views.secondAnimation, views.thirdAnimation}) {
            // "**" matches every key path, so every layer of the animation is tinted with the
            // premium gold.
            gift.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, new GiftColorFilterProvider(getColor(R.color.premiumGold)));
            // Each gift gets its own listener holding that gift's view.
            gift.addAnimatorListener(new GiftAnimationListener(this, gift));
            gift.playAnimation();
        }
    }

    public void reverseAnimation(LottieAnimationView animationView) {
        // A negative speed plays backwards. abs keeps it negative even if it is already reversed,
        // so a second call never flips it forward.
        animationView.setSpeed(-Math.abs(animationView.getSpeed()));
        animationView.playAnimation();
    }

    /** Makes the gift pulse until one is picked. */
    public static void pulseFade(FrameLayout gift) {
        ObjectAnimator pulse = ObjectAnimator.ofPropertyValuesHolder(gift,
                PropertyValuesHolder.ofFloat("alpha", 1f, 0.6f), PropertyValuesHolder.ofFloat("scaleX", 1f, 0.9f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 0.9f));
        // 600 ms each way. REVERSE with INFINITE repeats goes from full to dimmed and shrunk and
        // back, without a jump.
        pulse.setDuration(600);
        pulse.setRepeatCount(ValueAnimator.INFINITE);
        pulse.setRepeatMode(ValueAnimator.REVERSE);
        pulse.start();
    }

    /** Opens the picked gift (0 to 2), then goes on to the annual promo. */
    public static void animateReveal(GiftActivity activity, int index) {
        // Any index other than 0 or 1 picks the third gift.
        FrameLayout gift = index == 0 ? activity.views.firstGift : index == 1 ? activity.views.secondGift : activity.views.thirdGift;
        // The gift grows to 1.3 while fading out over 400 ms, and the next step runs only when
        // that ends.
        gift.animate().scaleX(1.3f).scaleY(1.3f).alpha(0f).setDuration(400)
                .withEndAction(new GiftActivityRunnable(activity, 1)).start();
    }
}
