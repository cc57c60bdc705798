/*
 * Handles clicks for several unrelated screens and widgets, choosing the action by the kind given
 * at construction and casting the target to match. The kinds cover clearing an input, forwarding
 * an icon click, toggling password masking, leaving two activities, stepping through onboarding,
 * opening a URL from the launching intent, closing a purchase modal and recreating a splash
 * activity. A kind and target that don't match fail with ClassCastException at click time.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import com.melbenia.businesscard.BibliotecaLogotiposActivity;
import com.melbenia.businesscard.EscolherModeloActivity;
import com.melbenia.businesscard.R;
import com.melbenia.businesscard.Onboarding.OnboardingActivity;
import com.melbenia.businesscard.Pkg.NovoAppActivity;
import com.melbenia.businesscard.PremiumNovo.ApprovedPurchaseModalActivity;
import com.melbenia.businesscard.PremiumNovo.PurchaseActivity;
import com.melbenia.businesscard.PremiumNovo.SplashAdActivity;

import adapters.MethodRunnable;

public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Selects the branch in onClick; values 0 through 8 each have their own branch and any other
     * value takes the default branch.
     */
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0 -> {
                final ClearTextDelegate clearTextDelegate = (ClearTextDelegate) target;
                final EditText editText = clearTextDelegate.editText;
                // Without an EditText nothing happens; with one, the text is cleared when present
                // and the icon state is refreshed either way.
                if (editText != null) {
                    final Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearTextDelegate.refreshIconState();
                }
            }
            case 1 -> ((IconClickDelegate) target).handleClick();
            case 2 -> {
                final PasswordToggleDelegate toggleDelegate = (PasswordToggleDelegate) target;
                if (toggleDelegate.passwordField != null) {
                    // The cursor position is read before the transformation changes and put back
                    // afterwards, so it stays where it was; a negative value means there is no
                    // selection and is not restored.
                    final int selectionEnd = toggleDelegate.passwordField.getSelectionEnd();
                    // A masked field is unmasked by removing its transformation; any other state,
                    // including no transformation at all, becomes masked.
                    if (toggleDelegate.passwordField != null && toggleDelegate.passwordField.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        toggleDelegate.passwordField.setTransformationMethod(null);
                    }
                    else {
                        toggleDelegate.passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        toggleDelegate.passwordField.setSelection(selectionEnd);
                    }
                    toggleDelegate.refreshIconState();
                }
            }
            // Delegates to onBackPressed so the on-screen back button takes the same path as the
            // system back key.
            case 3 -> {
                ((BibliotecaLogotiposActivity) target).onBackPressed();
            }
            case 4 -> {
                ((EscolherModeloActivity) target).onBackPressed();
            }
            case 5 -> {
                final int initialState = OnboardingActivity.STATE_INITIAL;
                final OnboardingActivity onboardingActivity = (OnboardingActivity) target;
                onboardingActivity.runOnUiThread(new MethodRunnable(onboardingActivity, 4));
                // The step advances before the screens change, so the first tap sees step 1. Taps
                // past step 3 only increment the count and rerun the MethodRunnable.
                ++onboardingActivity.currentStep;
                // Fresh animations are loaded on each tap: the outgoing screen slides out to the
                // left and the incoming one slides in from the right.
                final Animation loadAnimation = AnimationUtils.loadAnimation(onboardingActivity.getApplicationContext(), R.anim.slide_out_left);
                final Animation loadAnimation2 = AnimationUtils.loadAnimation(onboardingActivity.getApplicationContext(), R.anim.slide_in_right);
                final int currentStep = onboardingActivity.currentStep;
                // Each step slides the current screen out and makes it invisible, then shows the
                // next and slides it in.
                if (currentStep == 1) {
                    onboardingActivity.listBinding.listContainer.startAnimation(loadAnimation);
                    onboardingActivity.listBinding.listContainer.setVisibility(View.INVISIBLE);
                    onboardingActivity.screenOneBinding.root.setVisibility(View.VISIBLE);
                    onboardingActivity.screenOneBinding.root.startAnimation(loadAnimation2);
                    onboardingActivity.showStepTwo();
                }
                else if (currentStep == 2) {
                    onboardingActivity.screenOneBinding.root.startAnimation(loadAnimation);
                    onboardingActivity.screenOneBinding.root.setVisibility(View.INVISIBLE);
                    onboardingActivity.screenTwoBinding.root.setVisibility(View.VISIBLE);
                    onboardingActivity.screenTwoBinding.root.startAnimation(loadAnimation2);
                    onboardingActivity.showStepThree();
                }
                else if (currentStep == 3) {
                    // At step 3 onboarding hands off to the purchase screen with the "splash"
                    // extra set to true; the onboarding screens are left as they are.
                    final Intent intent = new Intent(onboardingActivity, PurchaseActivity.class);
                    intent.putExtra("splash", true);
                    onboardingActivity.startActivity(intent);
                }
            }
            case 6 -> {
                final NovoAppActivity novoAppActivity = (NovoAppActivity) target;
                // Opens the address from the launching intent's "url" extra with ACTION_VIEW, so
                // that extra must be present for the parse to succeed.
                novoAppActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(novoAppActivity.getIntent().getStringExtra("url"))));
            }
            case 7 -> {
                ((ApprovedPurchaseModalActivity) target).finish();
            }
            case 8 -> {
                ((SplashAdActivity) target).recreate();
            }
            default -> {
                ((com.google.android.material.datepicker.l_2)target).g();
                throw null;
            }
        }
    }
}
