/*
 * Applies each frame of a ValueAnimator to one of three kinds of target, chosen by the kind fixed
 * at construction. Kind 0 sets a TextInputLayout's collapsing-text expansion fraction. Kind 1 sets
 * a bottom sheet's background interpolation. Any other value fades a ProgressOverlay's two
 * drawables together. The target is cast by kind, so a mismatched pair fails with
 * ClassCastException on the first frame.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;

import libstub.material.BottomSheetBehavior;
import libstub.material.TextInputLayout;

import shape.ShapeBackground;
import refresh.ProgressOverlay;

public final class AnimationUpdateListener implements android.animation.ValueAnimator.AnimatorUpdateListener {

    public final int kind;
    public final Object target;

    public AnimationUpdateListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator animator) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0 -> ((TextInputLayout) target).collapsingTextHelper.setExpansionFraction(((Float) animator.getAnimatedValue()).floatValue());
            case 1 -> {
                final float floatValue = ((Float) animator.getAnimatedValue()).floatValue();
                // The background can be null, in which case this frame is skipped.
                final ShapeBackground background = ((BottomSheetBehavior) target).i;
                if (background != null) {
                    background.setInterpolation(floatValue);
                }
            }
            default -> {
                // Scales the animated float by 255 and truncates, so 0.5 gives alpha 127 and 1.0
                // gives 255; both drawables get the same alpha and the host view is then redrawn.
                final int alpha = (int)(255.0f * (float)animator.getAnimatedValue());
                final ProgressOverlay overlay = (ProgressOverlay) target;
                overlay.startDrawable.setAlpha(alpha);
                overlay.endDrawable.setAlpha(alpha);
                overlay.hostView.invalidate();
            }
        }
    }
}
