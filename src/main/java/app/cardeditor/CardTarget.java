package app.cardeditor;

import app.listeners.CardAdapter;

import com.melbenia.businesscard.Entidades.Cartao;

/**
 * Immutable bundle naming the card a popup menu action applies to and its adapter position.
 */
public final class CardTarget {
    public final CardAdapter host;
    public final Cartao card;
    public final int position;
    public final String title;

    public CardTarget(CardAdapter host, Cartao card, int position, String title) {
        this.host = host;
        this.card = card;
        this.position = position;
        this.title = title;
    }
}
