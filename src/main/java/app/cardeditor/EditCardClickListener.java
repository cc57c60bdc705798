/*
 * One click listener for the card editor screen, with the action code picking the response. Code 0
 * goes back. Codes 1 and 2 switch the preview to the front or the back side. Codes 3 to 6 open
 * EditarInformacoesActivity, EscolherModeloActivity, EscolherLogotipoActivity and QRCodeActivity
 * for this card. Any other code continues to MainActivity, but sends non-premium users whose model
 * is not free to PurchaseActivity. A side switch keeps activity.side, the tab colors and the
 * visible card in step. It reads the stored pending1 and pending2 flags to decide whether that
 * side still has to go through its loading path.
 */
package app.cardeditor;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import databinding.EditarCartaoBinding;
import app.premium.purchase.PremiumHelper;

import com.melbenia.businesscard.Cartao.EditarCartaoActivity;
import com.melbenia.businesscard.Cartao.EditarInformacoesActivity;
import com.melbenia.businesscard.Entidades.Modelo;
import com.melbenia.businesscard.EscolherLogotipoActivity;
import com.melbenia.businesscard.EscolherModeloActivity;
import com.melbenia.businesscard.MainActivity;
import com.melbenia.businesscard.PremiumNovo.PurchaseActivity;
import com.melbenia.businesscard.QRCodeActivity;

public final class EditCardClickListener implements View.OnClickListener {
    public final int action;
    public final EditarCartaoActivity activity;

    public EditCardClickListener(EditarCartaoActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        EditarCartaoActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                activity.onBackPressed();
                return;
            }
            case 1: {
                // Tapping the tab that is already selected does nothing; side holds "frente" for
                // the front and "verso" for the back.
                if (!activity.side.equals("frente")) {
                    // Swap the tab colors so the front tab appears selected
                    TypedValue typedValue = new TypedValue();
                    activity.getTheme().resolveAttribute(2130903325, typedValue, true);
                    int selectedColor = ContextCompat.getColor(activity, typedValue.resourceId);
                    activity.binding.frontTab.setBackgroundColor(selectedColor);
                    activity.getTheme().resolveAttribute(2130903335, typedValue, true);
                    int unselectedColor = ContextCompat.getColor(activity, typedValue.resourceId);
                    activity.binding.backTab.setBackgroundColor(unselectedColor);
                    // The front tab's text color is saved before it is overwritten, so the two
                    // tabs trade colors: with front A and back B, the front becomes B and the back
                    // A.
                    int currentTextColor = activity.binding.frontTab.getCurrentTextColor();
                    EditarCartaoBinding binding = activity.binding;
                    activity.binding.frontTab.setTextColor(binding.backTab.getCurrentTextColor());
                    activity.binding.backTab.setTextColor(currentTextColor);
                    activity.side = "frente";
                    System.out.println("pending1 " + activity.prefs.getBoolean("pending1"));
                    // FrontFlipRunnable clears pending1 only after it reveals the front, so a set
                    // flag means that reveal has not happened and showFront takes over. Otherwise
                    // the front card is shown at once without a progress bar.
                    if (activity.prefs.getBoolean("pending1")) {
                        activity.showFront();
                    } else {
                        activity.binding.frontCard.setVisibility(View.VISIBLE);
                        activity.binding.backCard.setVisibility(View.GONE);
                        activity.binding.progressBar.setVisibility(View.GONE);
                        activity.binding.actionsLayout.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                return;
            }
            case 2: {
                // Mirror of case 1 for the back side, using pending2 and showBack.
                if (!activity.side.equals("verso")) {
                    // Swap the tab colors so the back tab appears selected
                    TypedValue typedValue = new TypedValue();
                    activity.getTheme().resolveAttribute(2130903325, typedValue, true);
                    int selectedColor = ContextCompat.getColor(activity, typedValue.resourceId);
                    activity.binding.backTab.setBackgroundColor(selectedColor);
                    activity.getTheme().resolveAttribute(2130903335, typedValue, true);
                    int unselectedColor = ContextCompat.getColor(activity, typedValue.resourceId);
                    activity.binding.frontTab.setBackgroundColor(unselectedColor);
                    // Same trade as for the front: the back tab takes the front tab's text color
                    // and the front tab takes the saved one.
                    int currentTextColor = activity.binding.backTab.getCurrentTextColor();
                    EditarCartaoBinding binding = activity.binding;
                    activity.binding.backTab.setTextColor(binding.frontTab.getCurrentTextColor());
                    activity.binding.frontTab.setTextColor(currentTextColor);
                    activity.side = "verso";
                    System.out.println("pending2 " + activity.prefs.getBoolean("pending2"));
                    if (activity.prefs.getBoolean("pending2")) {
                        activity.showBack();
                    } else {
                        activity.binding.backCard.setVisibility(View.VISIBLE);
                        activity.binding.frontCard.setVisibility(View.GONE);
                        activity.binding.progressBar.setVisibility(View.GONE);
                        activity.binding.actionsLayout.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                return;
            }
            case 3: {
                activity.getClass();
                // Cases 3 to 6 pass the card's id as cartaoID and use request codes 1 to 4, so a
                // returning result can be matched to the screen that produced it.
                intent = new Intent(activity, EditarInformacoesActivity.class);
                intent.putExtra("cartaoID", activity.cartao.getId());
                activity.startActivityForResult(intent, 1);
                return;
            }
            case 4: {
                activity.getClass();
                intent = new Intent(activity, EscolherModeloActivity.class);
                intent.putExtra("cartaoID", activity.cartao.getId());
                activity.startActivityForResult(intent, 2);
                return;
            }
            case 5: {
                activity.getClass();
                intent = new Intent(activity, EscolherLogotipoActivity.class);
                intent.putExtra("cartaoID", activity.cartao.getId());
                activity.startActivityForResult(intent, 3);
                return;
            }
            case 6: {
                activity.getClass();
                intent = new Intent(activity, QRCodeActivity.class);
                intent.putExtra("cartaoID", activity.cartao.getId());
                activity.startActivityForResult(intent, 4);
                return;
            }
            default: {
                activity.getClass();
                // Non-premium users may only continue with one of the free models
                if (!PremiumHelper.hasPremium(activity)) {
                    // Example: if Modelo.freeModels is {1, 2} and the card uses model 2, the loop
                    // finds a match and opens MainActivity; with model 5 no entry matches and
                    // PurchaseActivity opens.
                    int idModelo = activity.cartao.getIdModelo();
                    for (int freeModel : Modelo.freeModels) {
                        if (freeModel == idModelo) {
                            intent = new Intent(activity, MainActivity.class);
                            // This id comes from the intent that opened the editor, not from
                            // cartao, and is -1 when that extra is missing.
                            intent.putExtra("cartaoID", activity.getIntent().getLongExtra("cartaoID", -1L));
                            activity.startActivity(intent);
                            return;
                        }
                    }
                    intent = new Intent(activity, PurchaseActivity.class);
                    activity.startActivity(intent);
                    return;
                }
                // Premium users skip the model check entirely.
                intent = new Intent(activity, MainActivity.class);
                intent.putExtra("cartaoID", activity.getIntent().getLongExtra("cartaoID", -1L));
                activity.startActivity(intent);
                return;
            }
        }
    }
}
