package databinding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * The views of the card info form (layout activity_editar_informacoes).
 */
public final class EditarInformacoesBinding {
    public final CoordinatorLayout rootView;
    public final Button botaoConfirmar;
    /**
     * Check boxes and EditTexts come eleven each, with matching suffixes. Only EnderecoLinha1/2,
     * Slogan and Telefone1/2 also have a LinearLayout, and only the two phones have a Spinner.
     */
    public final CheckBox checkCargo;
    public final CheckBox checkEmail;
    public final CheckBox checkEnderecoLinha1;
    public final CheckBox checkEnderecoLinha2;
    public final CheckBox checkNome;
    public final CheckBox checkNomeEmpresa;
    public final CheckBox checkSite;
    public final CheckBox checkSlogan;
    public final CheckBox checkSobrenome;
    public final CheckBox checkTelefone1;
    public final CheckBox checkTelefone2;
    public final EditText editCargo;
    public final EditText editEmail;
    public final EditText editEnderecoLinha1;
    public final EditText editEnderecoLinha2;
    public final EditText editNome;
    public final EditText editNomeEmpresa;
    public final EditText editSite;
    public final EditText editSlogan;
    public final EditText editSobrenome;
    public final EditText editTelefone1;
    public final EditText editTelefone2;
    public final LinearLayout layoutEnderecoLinha1;
    public final LinearLayout layoutEnderecoLinha2;
    public final LinearLayout layoutSlogan;
    public final LinearLayout layoutTelefone1;
    public final LinearLayout layoutTelefone2;
    public final Spinner spinnerTipoTelefone1;
    public final Spinner spinnerTipoTelefone2;
    public final MaterialToolbar toolbar;

    /**
     * Thirty-two views are stored as given, with no checks. Eleven CheckBoxes, eleven EditTexts,
     * five LinearLayouts and two Spinners each come in a run of one type, in the same order as the
     * fields. A swap inside a run compiles and binds the wrong view.
     */
    public EditarInformacoesBinding(CoordinatorLayout rootView, Button botaoConfirmar, CheckBox checkCargo,
            CheckBox checkEmail, CheckBox checkEnderecoLinha1, CheckBox checkEnderecoLinha2,
            CheckBox checkNome, CheckBox checkNomeEmpresa, CheckBox checkSite, CheckBox checkSlogan,
            CheckBox checkSobrenome, CheckBox checkTelefone1, CheckBox checkTelefone2, EditText editCargo,
            EditText editEmail, EditText editEnderecoLinha1, EditText editEnderecoLinha2, EditText editNome,
            EditText editNomeEmpresa, EditText editSite, EditText editSlogan, EditText editSobrenome,
            EditText editTelefone1, EditText editTelefone2, LinearLayout layoutEnderecoLinha1,
            LinearLayout layoutEnderecoLinha2, LinearLayout layoutSlogan, LinearLayout layoutTelefone1,
            LinearLayout layoutTelefone2, Spinner spinnerTipoTelefone1, Spinner spinnerTipoTelefone2,
            MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.botaoConfirmar = botaoConfirmar;
        this.checkCargo = checkCargo;
        this.checkEmail = checkEmail;
        this.checkEnderecoLinha1 = checkEnderecoLinha1;
        this.checkEnderecoLinha2 = checkEnderecoLinha2;
        this.checkNome = checkNome;
        this.checkNomeEmpresa = checkNomeEmpresa;
        this.checkSite = checkSite;
        this.checkSlogan = checkSlogan;
        this.checkSobrenome = checkSobrenome;
        this.checkTelefone1 = checkTelefone1;
        this.checkTelefone2 = checkTelefone2;
        this.editCargo = editCargo;
        this.editEmail = editEmail;
        this.editEnderecoLinha1 = editEnderecoLinha1;
        this.editEnderecoLinha2 = editEnderecoLinha2;
        this.editNome = editNome;
        this.editNomeEmpresa = editNomeEmpresa;
        this.editSite = editSite;
        this.editSlogan = editSlogan;
        this.editSobrenome = editSobrenome;
        this.editTelefone1 = editTelefone1;
        this.editTelefone2 = editTelefone2;
        this.layoutEnderecoLinha1 = layoutEnderecoLinha1;
        this.layoutEnderecoLinha2 = layoutEnderecoLinha2;
        this.layoutSlogan = layoutSlogan;
        this.layoutTelefone1 = layoutTelefone1;
        this.layoutTelefone2 = layoutTelefone2;
        this.spinnerTipoTelefone1 = spinnerTipoTelefone1;
        this.spinnerTipoTelefone2 = spinnerTipoTelefone2;
        this.toolbar = toolbar;
    }

    /**
     * Returns the same object as the public rootView field.
     */
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
