/*
 * One click listener for two roles, chosen by the constructor that built it. Mode 0 opens a card's
 * options popup and gives the card, its position and the title text to a CardTarget. Mode 1 is the
 * OK button of the rename dialog: it checks the typed name, saves it on the card and refreshes
 * that row in the adapter.
 */
package app.cardeditor;

import app.listeners.CardListAdapter;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;

import com.melbenia.businesscard.Entidades.Cartao;

public final class CardActionListener implements View.OnClickListener {
    /**
     * 0 when built from a view holder and 1 when built from the rename dialog's EditText; onClick
     * uses it to decide how source and extra are cast.
     */
    public final int mode;
    public final CardListAdapter host;
    public final Object source;
    public final Cartao card;
    public final int position;
    public final Object extra;

    public CardActionListener(CardListAdapter host, CardViewHolder source, Cartao card, int position, String text) {
        this.mode = 0;
        this.host = host;
        this.source = source;
        this.card = card;
        this.position = position;
        this.extra = text;
    }

    public CardActionListener(CardListAdapter host, EditText source, AlertDialog dialog, Cartao card, int position) {
        this.mode = 1;
        this.host = host;
        this.source = source;
        this.extra = dialog;
        this.card = card;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                CardListAdapter host = this.host;
                host.getClass();
                ImageView imageView = ((CardViewHolder) this.source).optionsButton;
                Activity activity = (Activity) host.context;

                // Build and show the card options popup menu anchored to the item's image
                PopupMenu popup = new PopupMenu(activity, imageView);
                popup.getMenuInflater().inflate(2131558401, popup.getMenu());
                popup.setOnMenuItemClickListener(new CardTarget(host, this.card, this.position, (String) this.extra));
                popup.show();

                return;
            }
            default: {
                CardListAdapter host = this.host;
                host.getClass();
                EditText editText = (EditText) this.source;
                // Whitespace-only input such as "   " trims to empty, so a toast is shown and the
                // dialog stays open for another try.
                if (editText.getText().toString().trim().equals("")) {
                    Toast.makeText((Activity) host.context, 2131820670, Toast.LENGTH_SHORT).show();
                } else {
                    ((AlertDialog) this.extra).dismiss();
                    // A name typed as "  Sales  " is stored as "Sales", and notifyItemChanged then
                    // rebinds only the row at the position captured when this listener was built.
                    String trim = editText.getText().toString().trim();
                    Cartao cartao = this.card;
                    cartao.setNomeCartao(trim);
                    cartao.salvar();
                    host.notifyItemChanged(this.position);
                }
            }
        }
    }
}
