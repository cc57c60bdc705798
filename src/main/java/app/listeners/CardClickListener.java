package app.listeners;

import android.view.View;

import com.melbenia.businesscard.Cartao.EditarInformacoesActivity;

/**
 * The info form's buttons: action 0 is the toolbar's back, any other value saves the form.
 */
public final class CardClickListener implements View.OnClickListener {
    public final EditarInformacoesActivity activity;
    public final int action;

    public CardClickListener(EditarInformacoesActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // Back goes through onBackPressed, so the activity's own back handling runs rather than a
        // bare finish.
        if (action == 0) {
            activity.onBackPressed();
        } else {
            activity.saveCard();
        }
    }
}
