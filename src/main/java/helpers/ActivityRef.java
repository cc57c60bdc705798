package helpers;

import android.animation.Animator;
import android.view.View;

import com.melbenia.businesscard.PremiumNovo.GiftActivity;

import app.premium.purchase.GiftActivityRunnable;
import app.premium.purchase.GiftOptionClickListener;

/**
 * Holds a screen for its listeners; as an animator listener, kind 3 ends the gift shuffle: the
 * gifts pulse and each slot can be picked.
 */
public final class ActivityRef implements Animator.AnimatorListener {
    public final Object target;
    public final int kind;

    public ActivityRef(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Other kinds do nothing when the animation ends. Kind 0 is the one handed to the slot
        // listeners.
        if (kind == 3) {
            GiftActivity activity = (GiftActivity) target;
            activity.runOnUiThread(new GiftActivityRunnable(activity, 0));
            // Slot order fixes the index each listener receives: 0, 1, 2.
            View[] slots = {activity.views.firstSlot, activity.views.secondSlot, activity.views.thirdSlot};
            for (int i = 0; i < slots.length; i++) {
                // Listeners are set only here, so a slot cannot be picked before the shuffle ends.
                slots[i].setOnClickListener(new GiftOptionClickListener(new ActivityRef(activity, 0), i));
            }
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
