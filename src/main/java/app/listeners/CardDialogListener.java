package app.listeners;

import android.content.DialogInterface;

import com.melbenia.businesscard.Cartao.EditarInformacoesActivity;

/**
 * The buttons of the info form's unsaved-changes dialogs. Type 0 ("Yes" to discarding a new card)
 * and type 1 ("No" to saving an existing card's changes) leave without saving; type 2 ("Yes" to
 * saving) saves the card, which closes the form.
 */
public final class CardDialogListener implements DialogInterface.OnClickListener {
    public final EditarInformacoesActivity activity;
    public final int type;

    public CardDialogListener(EditarInformacoesActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only type 2 saves. Any other type, including values outside 0..2, leaves through
        // confirmExit.
        if (type == 2) {
            // The dialog is closed first because the save also closes the form.
            dialog.dismiss();
            activity.saveCard();
        } else {
            EditarInformacoesActivity.confirmExit(activity, dialog);
        }
    }
}
