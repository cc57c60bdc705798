/*
 * Reacts to taps on list items or a dialog button, doing what the stored type selects. It may
 * finish a logo picker with the chosen logo's id or open the purchase screen. It may also forward
 * a Modelo to the adapter's host, open the card editor for a Cartao, or close a dialog and its
 * GiftActivity. The casts assume the pairing that the constructor's caller chose.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.premium.purchase.PremiumHelper;

import listeners.ModeloSelectionListener;

import com.melbenia.businesscard.BibliotecaLogotiposActivity;
import com.melbenia.businesscard.Cartao.EditarCartaoActivity;
import com.melbenia.businesscard.Entidades.Cartao;
import com.melbenia.businesscard.Entidades.Logo;
import com.melbenia.businesscard.Entidades.Modelo;
import com.melbenia.businesscard.PremiumNovo.GiftActivity;
import com.melbenia.businesscard.PremiumNovo.PurchaseActivity;

/**
 * Type fixes what source and item are: 0 is a logo adapter and Logo, 1 and 2 are card list adapters
 * with a Modelo or Cartao, and any other type is a GiftActivity and its AlertDialog.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int type;
    public final Object source;
    public final Object item;

    public ItemClickListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.source = obj;
        this.item = obj2;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.item;
        Object obj2 = this.source;
        switch (this.type) {
            case 0:
                BibliotecaLogotiposActivity bibliotecaLogotiposActivity = (BibliotecaLogotiposActivity) ((LogoListAdapter) obj2).host;
                bibliotecaLogotiposActivity.getClass();
                Logo logo = (Logo) obj;
                // Free logos, or any logo for a premium user, are returned to the caller; other
                // taps open PurchaseActivity and leave the library open underneath.
                if (logo.isFree() || PremiumHelper.hasPremium(bibliotecaLogotiposActivity)) {
                    Intent intent = new Intent();
                    intent.putExtra("logoID", logo.getId());
                    // The result is set before finish() so that the starting activity receives the
                    // "logoID" extra in its onActivityResult.
                    bibliotecaLogotiposActivity.setResult(Activity.RESULT_OK, intent);
                    bibliotecaLogotiposActivity.finish();
                    return;
                }
                bibliotecaLogotiposActivity.startActivity(new Intent(bibliotecaLogotiposActivity, PurchaseActivity.class));
                return;
            case 1:
                ((ModeloSelectionListener) ((CardListAdapter) obj2).host).onModeloSelected((Modelo) obj);
                return;
            case 2:
                CardListAdapter cardListAdapter = (CardListAdapter) obj2;
                cardListAdapter.getClass();
                // The host must be an Activity, since it serves both as the Intent's context and
                // as the one that starts the editor and gets its result under request code 1.
                Intent intent2 = new Intent((Activity) cardListAdapter.host, EditarCartaoActivity.class);
                intent2.putExtra("cartaoID", ((Cartao) obj).getId());
                ((Activity) cardListAdapter.host).startActivityForResult(intent2, 1);
                return;
            default:
                Activity giftActivity = (GiftActivity) obj2;
                giftActivity.getClass();
                ((AlertDialog) obj).dismiss();
                giftActivity.finish();
                return;
        }
    }
}
