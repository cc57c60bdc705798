/*
 * Positive-button handler of the delete confirmation. It closes the dialog, deletes the card
 * through Cartao.delete, removes it from the adapter's list and updates the RecyclerView. It then
 * switches the list screen to its empty layout when activity.cards has no entries.
 */
package app.cardeditor;

import app.listeners.CardListAdapter;

import android.content.DialogInterface;
import android.view.View;

import com.melbenia.businesscard.Cartao.CartoesActivity;
import com.melbenia.businesscard.Entidades.Cartao;

import java.util.List;

public final class DeleteCardListener implements DialogInterface.OnClickListener {
    public final CardListAdapter host;
    public final Cartao card;
    public final int position;

    public DeleteCardListener(CardListAdapter host, Cartao card, int position) {
        this.host = host;
        this.card = card;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CardListAdapter host = this.host;
        host.getClass();
        dialogInterface.dismiss();
        Cartao cartao = this.card;
        cartao.delete();
        List list = host.items;
        int position = this.position;
        list.remove(position);
        host.notifyItemRemoved(position);
        // Rows after the removed one move up a place and are rebound; with 5 items and position 1
        // removed, the list size is 4 and positions 1 to 3 are refreshed.
        host.notifyItemRangeChanged(position, list.size() - position);
        CartoesActivity activity = (CartoesActivity) host.host;
        // Show the empty state once the last card is gone
        if (activity.cards.size() == 0) {
            activity.binding.cardsLayout.setVisibility(View.GONE);
            activity.binding.emptyLayout.setVisibility(View.VISIBLE);
        }
    }
}
