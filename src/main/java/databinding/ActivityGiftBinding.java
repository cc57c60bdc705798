package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.melbenia.businesscard.R;

/** Views of activity_gift: three slots, each holding a gift box and its animation. */
public final class ActivityGiftBinding {
    public final LinearLayout root;
    public final FrameLayout firstSlot;
    public final FrameLayout secondSlot;
    public final FrameLayout thirdSlot;
    /**
     * animateReveal acts on these gift boxes, not on the slots.
     */
    public final FrameLayout firstGift;
    public final FrameLayout secondGift;
    public final FrameLayout thirdGift;
    public final LottieAnimationView firstAnimation;
    public final LottieAnimationView secondAnimation;
    public final LottieAnimationView thirdAnimation;

    /**
     * root is cast to LinearLayout, so the layout's root must be one. findViewById returns null
     * for an id missing from the layout, and that null stays in the final field.
     */
    public ActivityGiftBinding(View root) {
        this.root = (LinearLayout) root;
        firstSlot = root.findViewById(R.id.firstSlot);
        secondSlot = root.findViewById(R.id.secondSlot);
        thirdSlot = root.findViewById(R.id.thirdSlot);
        firstGift = root.findViewById(R.id.firstGift);
        secondGift = root.findViewById(R.id.secondGift);
        thirdGift = root.findViewById(R.id.thirdGift);
        firstAnimation = root.findViewById(R.id.firstAnimation);
        secondAnimation = root.findViewById(R.id.secondAnimation);
        thirdAnimation = root.findViewById(R.id.thirdAnimation);
    }

    public View getRoot() {
        return root;
    }
}
