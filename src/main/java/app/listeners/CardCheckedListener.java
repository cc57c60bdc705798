package app.listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.melbenia.businesscard.Cartao.EditarInformacoesActivity;

import databinding.EditarInformacoesBinding;

/**
 * A field's checkbox on the info form: ticking shows the field's input, unticking hides it, and
 * either counts as a change. The field number picks the input, as EditarInformacoesActivity wires
 * them (10 is the first name).
 */
public final class CardCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final EditarInformacoesActivity activity;
    public final int field;

    public CardCheckedListener(EditarInformacoesActivity activity, int field) {
        this.activity = activity;
        this.field = field;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Every toggle counts as a change, even one that restores the original state.
        activity.hasChanges = true;
        EditarInformacoesBinding views = activity.views;
        // The order is fixed: field indexes this array, so 0 is the last name and 10 the first
        // name. A field outside 0..10 throws ArrayIndexOutOfBoundsException.
        View[] inputs = {views.editSobrenome, views.editCargo, views.editNomeEmpresa, views.layoutSlogan,
                views.editEmail, views.layoutEnderecoLinha1, views.layoutEnderecoLinha2, views.layoutTelefone1,
                views.layoutTelefone2, views.editSite, views.editNome};
        // GONE, not INVISIBLE, so a hidden input gives up its space in the form.
        inputs[field].setVisibility(checked ? View.VISIBLE : View.GONE);
    }
}
