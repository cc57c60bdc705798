package app.cardeditor;

import app.listeners.CardAdapter;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.melbenia.businesscard.Entidades.Cartao;

import m.v_2;
import m.w_2;

import n.M0_2;

/**
 * One click listener with two modes: mode 0 opens a card's options popup, mode 1 confirms the
 * rename dialog.
 */
public final class CardActionListener implements View.OnClickListener {
    public final int mode;
    public final CardAdapter host;
    public final Object source;
    public final Cartao card;
    public final int position;
    public final Object extra;

    public CardActionListener(CardAdapter host, CardViewHolder source, Cartao card, int position, String text) {
        this.mode = 0;
        this.host = host;
        this.source = source;
        this.card = card;
        this.position = position;
        this.extra = text;
    }

    /**
     * The EditText is kept in source and the dialog in extra; onClick casts them back according to
     * mode.
     */
    public CardActionListener(CardAdapter host, EditText source, g.h dialog, Cartao card, int position) {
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
                // Mode 0 requires source to be a CardViewHolder and extra a String, as set by the
                // first constructor.
                CardAdapter host = this.host;
                host.getClass();
                ImageView imageView = ((CardViewHolder) this.source).previewImage;
                Activity activity = (Activity) host.context;

                // Build and show the card options popup menu anchored to the item's image
                T0.h popup = new T0.h();
                popup.b = imageView;
                m.m_2 menu = new m.m_2(activity);
                popup.a = menu;
                menu.e = new M0_2(popup, 0);
                w_2 menuPopup = new w_2(2130904049, 0, activity, imageView, menu, false);
                popup.c = menuPopup;
                menuPopup.g = 0;
                menuPopup.k = new v_2(popup, 1);

                new l.i_2(activity).inflate(2131558401, (m.m_2) popup.a);
                // The target carries the card, its position and text so the chosen menu action
                // knows which item it applies to.
                popup.d = new CardTarget(host, this.card, this.position, (String) this.extra);
                w_2 shownPopup = (w_2) popup.c;
                // Shows the popup only if it is not already showing; it needs an anchor view,
                // otherwise it throws.
                if (!shownPopup.b()) {
                    if (shownPopup.f == null) {
                        throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                    }
                    shownPopup.d(0, 0, false, false);
                }

                return;
            }
            default: {
                CardAdapter host = this.host;
                host.getClass();
                EditText editText = (EditText) this.source;
                // A name that is empty or only whitespace is refused with a toast and the dialog
                // stays open.
                if (editText.getText().toString().trim().equals("")) {
                    Toast.makeText((Activity) host.context, 2131820670, Toast.LENGTH_SHORT).show();
                } else {
                    ((g.h) this.extra).dismiss();
                    String trim = editText.getText().toString().trim();
                    Cartao cartao = this.card;
                    cartao.setNomeCartao(trim);
                    cartao.salvar();
                    // Refreshes just the renamed row so the list shows the new name without a full
                    // rebind.
                    host.a.b(this.position, 1);
                }
            }
        }
    }
}
