/*
 * Puts two views back to zero horizontal offset when an animation ends, so a swap animated through
 * translationX leaves both views where their layout places them. Animator.cancel also delivers
 * onAnimationEnd, so a cancelled swap is reset as well; the other three callbacks do nothing.
 */
package app.premium.purchase;

import android.animation.Animator;
import android.view.View;

public final class TranslationResetListener implements Animator.AnimatorListener {
    public final View firstView;
    public final View secondView;

    public TranslationResetListener(View first, View second) {
        this.firstView = first;
        this.secondView = second;
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        firstView.setTranslationX(0);
        secondView.setTranslationX(0);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

    @Override
    public void onAnimationStart(Animator animator) {

    }
}
