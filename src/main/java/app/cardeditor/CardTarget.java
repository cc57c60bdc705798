/*
 * Answers the card options popup. Rename builds a custom dialog whose OK button is a mode-1
 * CardActionListener and whose cancel button is a DialogButtonClickListener. Delete asks for
 * confirmation in a dialog titled with the card's title and hands the card and position to
 * DeleteCardListener when the user says yes.
 */
package app.cardeditor;

import app.listeners.CardListAdapter;
import app.listeners.DialogButtonClickListener;
import app.listeners.DismissDialogListener;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.melbenia.businesscard.Entidades.Cartao;
import com.melbenia.businesscard.R;

/**
 * Immutable bundle naming the card a popup menu action applies to and its adapter position.
 * It handles the rename and delete items of the card's options popup.
 */
public final class CardTarget implements PopupMenu.OnMenuItemClickListener {
    public final CardListAdapter host;
    public final Cartao card;
    public final int position;
    /**
     * Used only as the title of the delete confirmation dialog.
     */
    public final String title;

    public CardTarget(CardListAdapter host, Cartao card, int position, String title) {
        this.host = host;
        this.card = card;
        this.position = position;
        this.title = title;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The adapter's context must be an Activity, or this cast throws ClassCastException before
        // any item is handled.
        Activity activity = (Activity) host.context;
        if (item.getItemId() == R.id.action_rename) {
            // The name dialog of a new card, filled with the current name; OK checks and saves it.
            View dialogView = LayoutInflater.from(activity).inflate(R.layout.card_name_dialog, null);
            AlertDialog dialog = new MaterialAlertDialogBuilder(activity, R.style.AlertDialogTheme).setView(dialogView).create();
            EditText editText = (EditText) dialogView.findViewById(R.id.edit1);
            // The field starts with the current name, so pressing OK without edits saves the same
            // name again.
            editText.setText(card.getNomeCartao());
            dialogView.findViewById(R.id.ok_button).setOnClickListener(new CardActionListener(host, editText, dialog, card, position));
            dialogView.findViewById(R.id.cancel_button).setOnClickListener(new DialogButtonClickListener(dialog, 2));
            dialog.show();
            return true;
        }
        if (item.getItemId() == R.id.action_delete) {
            new MaterialAlertDialogBuilder(activity, R.style.AlertDialogTheme)
                    .setTitle(title)
                    .setMessage(R.string.delete_card_question)
                    .setPositiveButton(R.string.sim, new DeleteCardListener(host, card, position))
                    .setNegativeButton(R.string.nao, new DismissDialogListener(2))
                    .show();
            return true;
        }
        // The true results above mark the rename and delete items as consumed; any other item
        // returns false and is left unhandled here.
        return false;
    }
}
