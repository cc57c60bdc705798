/*
 * Handles the confirm button of two text-input dialogs: kind 0 sends the typed text as feedback,
 * and kind 1 names a new card and opens the model chooser with it.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.melbenia.businesscard.Cartao.CartoesActivity;
import com.melbenia.businesscard.Entidades.Cartao;
import com.melbenia.businesscard.EscolherModeloActivity;
import com.melbenia.businesscard.R;

import feedback.FeedbackSender;

public final class CardNameClickListener implements View.OnClickListener {
    public final int kind;

    public final Object owner;

    public final EditText nameInput;

    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                FeedbackSender sender = (FeedbackSender) owner;
                dialog.dismiss();
                Context context = sender.context;
                // The dialog closes before sending, and the text goes out as typed, untrimmed,
                // even when empty.
                FeedbackSender.sendFeedback(context, context.getString(R.string.app_name), "Feedback - " + context.getString(R.string.versao), nameInput.getText().toString());
                break;
            default:
                CartoesActivity activity = (CartoesActivity) owner;
                // A blank or whitespace-only name shows the required-field toast and leaves the
                // dialog open for another try.
                boolean vazio = nameInput.getText().toString().trim().equals("");
                if (vazio) {
                    Toast.makeText(activity, R.string.dt_obrigatorio, Toast.LENGTH_SHORT).show();
                } else {
                    dialog.dismiss();
                    Cartao tmp = new Cartao();
                    // The same trimmed text is stored, so leading and trailing spaces never reach
                    // the card name.
                    tmp.setNomeCartao(nameInput.getText().toString().trim());
                    Intent it = new Intent(activity, EscolherModeloActivity.class);
                    it.putExtra("cartaoTmp", tmp);
                    activity.startActivity(it);
                }
                break;
        }
    }

    /**
     * The host's type picks the constructor and so the kind; the dialog and input arguments come
     * in opposite orders in the two constructors.
     */
    public CardNameClickListener(FeedbackSender host, AlertDialog dialog, EditText nameInput) {
        this.kind = 0;
        this.owner = host;
        this.dialog = dialog;
        this.nameInput = nameInput;
    }

    public CardNameClickListener(CartoesActivity host, EditText nameInput, AlertDialog dialog) {
        this.kind = 1;
        this.owner = host;
        this.nameInput = nameInput;
        this.dialog = dialog;
    }
}
