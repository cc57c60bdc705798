/*
 * Edits a business card as a form in which each field has a checkbox that either keeps its text or
 * blanks it, then either stores the card or hands it to a logo-picking screen. onCreate inflates
 * the layout and checks that every required child view is present, failing with the missing view's
 * name if one is not. It then loads the card from the database by the "cartaoID" extra, or from
 * the serialized "cartaoTmp" extra when that ID is absent (-1). The same -1 test recurs in
 * onCreate, saveCard and onBackPressed, splitting behaviour between editing a stored card and
 * building a new one. For a new card, saveCard starts the logo screen, and its result comes back
 * through onActivityResult under request code 123, which then closes this screen with RESULT_OK.
 */
package com.melbenia.businesscard.Cartao;

import app.listeners.DismissDialogListener;
import app.listeners.QRCodeTextWatcher;

import app.listeners.CardCheckedListener;
import app.listeners.CardClickListener;
import app.listeners.CardDialogListener;

import databinding.EditarInformacoesBinding;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import base.AppCompatBaseActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.melbenia.businesscard.Entidades.Cartao;
import com.melbenia.businesscard.EscolherLogotipoActivity;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.orm.SugarRecord;

public class EditarInformacoesActivity extends AppCompatBaseActivity {

    /**
     * Card being edited; assigned once in onCreate and changed in place by saveCard, so for a
     * stored card the very object that was loaded is the one saved.
     */
    public Cartao cartao;
    /**
     * Public so code outside this class can set it; within this class it is only read, by
     * onBackPressed, to decide whether leaving needs a dialog.
     */
    public boolean hasChanges;

    /**
     * Binding built in onCreate; saveCard and the other methods reach every widget through it, so
     * none of them may run before onCreate has assigned it.
     */
    public EditarInformacoesBinding views;

    /**
     * Starts with no pending changes, so the back button leaves directly until hasChanges becomes
     * true.
     */
    public EditarInformacoesActivity() {
        this.hasChanges = false;
    }

    /**
     * Returns true for any non-null, non-empty string, with no trimming: a single space " "
     * returns true, while null and "" return false.
     */
    public static boolean hasText(String str) {
        return str != null && !str.equals("");
    }

    /**
     * Builds the screen in a fixed order: bind the views, show them, load the card, fill the
     * fields, set up the spinners, and only then attach listeners.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent; the root is later cast to CoordinatorLayout for the binding
        // and is the same instance passed to setContentView.
        View view = getLayoutInflater().inflate(2131427360, null, false);

        // Resource ID of the child view currently being looked up, reported if it is missing
        int missingId = 2131230852;
        EditarInformacoesBinding binding = null;
        // Each lookup first stores its ID in missingId, so when a lookup returns null, break bind
        // leaves binding null, skips all later lookups, and missingId names exactly the view that
        // failed.
        bind:
        {
            Button botaoConfirmar = (Button) ViewBindings.findChildViewById(view, 2131230852);
            if (botaoConfirmar == null) break bind;
            missingId = 2131230876;
            CheckBox checkCargo = (CheckBox) ViewBindings.findChildViewById(view, 2131230876);
            if (checkCargo == null) break bind;
            missingId = 2131230877;
            CheckBox checkEmail = (CheckBox) ViewBindings.findChildViewById(view, 2131230877);
            if (checkEmail == null) break bind;
            missingId = 2131230878;
            CheckBox checkEnderecoLinha1 = (CheckBox) ViewBindings.findChildViewById(view, 2131230878);
            if (checkEnderecoLinha1 == null) break bind;
            missingId = 2131230879;
            CheckBox checkEnderecoLinha2 = (CheckBox) ViewBindings.findChildViewById(view, 2131230879);
            if (checkEnderecoLinha2 == null) break bind;
            missingId = 2131230880;
            CheckBox checkNome = (CheckBox) ViewBindings.findChildViewById(view, 2131230880);
            if (checkNome == null) break bind;
            missingId = 2131230881;
            CheckBox checkNomeEmpresa = (CheckBox) ViewBindings.findChildViewById(view, 2131230881);
            if (checkNomeEmpresa == null) break bind;
            missingId = 2131230883;
            CheckBox checkSite = (CheckBox) ViewBindings.findChildViewById(view, 2131230883);
            if (checkSite == null) break bind;
            missingId = 2131230885;
            CheckBox checkSlogan = (CheckBox) ViewBindings.findChildViewById(view, 2131230885);
            if (checkSlogan == null) break bind;
            missingId = 2131230886;
            CheckBox checkSobrenome = (CheckBox) ViewBindings.findChildViewById(view, 2131230886);
            if (checkSobrenome == null) break bind;
            missingId = 2131230887;
            CheckBox checkTelefone1 = (CheckBox) ViewBindings.findChildViewById(view, 2131230887);
            if (checkTelefone1 == null) break bind;
            missingId = 2131230888;
            CheckBox checkTelefone2 = (CheckBox) ViewBindings.findChildViewById(view, 2131230888);
            if (checkTelefone2 == null) break bind;
            missingId = 2131230972;
            EditText editCargo = (EditText) ViewBindings.findChildViewById(view, 2131230972);
            if (editCargo == null) break bind;
            missingId = 2131230973;
            EditText editEmail = (EditText) ViewBindings.findChildViewById(view, 2131230973);
            if (editEmail == null) break bind;
            missingId = 2131230974;
            EditText editEnderecoLinha1 = (EditText) ViewBindings.findChildViewById(view, 2131230974);
            if (editEnderecoLinha1 == null) break bind;
            missingId = 2131230975;
            EditText editEnderecoLinha2 = (EditText) ViewBindings.findChildViewById(view, 2131230975);
            if (editEnderecoLinha2 == null) break bind;
            missingId = 2131230976;
            EditText editNome = (EditText) ViewBindings.findChildViewById(view, 2131230976);
            if (editNome == null) break bind;
            missingId = 2131230977;
            EditText editNomeEmpresa = (EditText) ViewBindings.findChildViewById(view, 2131230977);
            if (editNomeEmpresa == null) break bind;
            missingId = 2131230978;
            EditText editSite = (EditText) ViewBindings.findChildViewById(view, 2131230978);
            if (editSite == null) break bind;
            missingId = 2131230979;
            EditText editSlogan = (EditText) ViewBindings.findChildViewById(view, 2131230979);
            if (editSlogan == null) break bind;
            missingId = 2131230980;
            EditText editSobrenome = (EditText) ViewBindings.findChildViewById(view, 2131230980);
            if (editSobrenome == null) break bind;
            missingId = 2131230981;
            EditText editTelefone1 = (EditText) ViewBindings.findChildViewById(view, 2131230981);
            if (editTelefone1 == null) break bind;
            missingId = 2131230982;
            EditText editTelefone2 = (EditText) ViewBindings.findChildViewById(view, 2131230982);
            if (editTelefone2 == null) break bind;
            missingId = 2131231098;
            LinearLayout layoutEnderecoLinha1 = (LinearLayout) ViewBindings.findChildViewById(view, 2131231098);
            if (layoutEnderecoLinha1 == null) break bind;
            missingId = 2131231099;
            LinearLayout layoutEnderecoLinha2 = (LinearLayout) ViewBindings.findChildViewById(view, 2131231099);
            if (layoutEnderecoLinha2 == null) break bind;
            missingId = 2131231110;
            LinearLayout layoutSlogan = (LinearLayout) ViewBindings.findChildViewById(view, 2131231110);
            if (layoutSlogan == null) break bind;
            missingId = 2131231115;
            LinearLayout layoutTelefone1 = (LinearLayout) ViewBindings.findChildViewById(view, 2131231115);
            if (layoutTelefone1 == null) break bind;
            missingId = 2131231116;
            LinearLayout layoutTelefone2 = (LinearLayout) ViewBindings.findChildViewById(view, 2131231116);
            if (layoutTelefone2 == null) break bind;
            missingId = 2131231360;
            Spinner spinnerTipoTelefone1 = (Spinner) ViewBindings.findChildViewById(view, 2131231360);
            if (spinnerTipoTelefone1 == null) break bind;
            missingId = 2131231361;
            Spinner spinnerTipoTelefone2 = (Spinner) ViewBindings.findChildViewById(view, 2131231361);
            if (spinnerTipoTelefone2 == null) break bind;
            missingId = 2131231432;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, 2131231432);
            if (toolbar == null) break bind;
            // Reached only when every lookup above returned a view, so no field of the binding is
            // null.
            binding = new EditarInformacoesBinding((CoordinatorLayout) view, botaoConfirmar,
                    checkCargo, checkEmail, checkEnderecoLinha1, checkEnderecoLinha2, checkNome,
                    checkNomeEmpresa, checkSite, checkSlogan, checkSobrenome, checkTelefone1, checkTelefone2,
                    editCargo, editEmail, editEnderecoLinha1, editEnderecoLinha2, editNome,
                    editNomeEmpresa, editSite, editSlogan, editSobrenome, editTelefone1, editTelefone2,
                    layoutEnderecoLinha1, layoutEnderecoLinha2, layoutSlogan, layoutTelefone1, layoutTelefone2,
                    spinnerTipoTelefone1, spinnerTipoTelefone2, toolbar);
        }
        if (binding == null) {
            // getResourceName turns the numeric ID into its resource name, so the exception
            // message says which view the layout lacks.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        views = binding;

        // The view shown is the one just bound, so widgets reached through views are the ones on
        // screen.
        setContentView(view);

        // The toolbar's back arrow uses CardClickListener with code 0; the confirm button below
        // uses the same class with code 1.
        views.toolbar.setNavigationOnClickListener(new CardClickListener(this, 0));

        // getLongExtra returns -1 when "cartaoID" is missing. With the extra set to 42, the record
        // with ID 42 is read through SugarRecord; without it, the card comes from the serialized
        // "cartaoTmp" extra.
        this.cartao = (Cartao) ((getIntent().getLongExtra("cartaoID", -1L) == -1L) ? getIntent().getSerializableExtra("cartaoTmp") : SugarRecord.findById(Cartao.class, getIntent().getLongExtra("cartaoID", -1L)));
        // The fields are filled from the card whichever way it was loaded; only the checkbox and
        // visibility setup below depends on the source.
        this.views.editNomeEmpresa.setText(this.cartao.getNomeEmpresa());
        this.views.editSlogan.setText(this.cartao.getSlogan());
        this.views.editNome.setText(this.cartao.getNome());
        this.views.editSobrenome.setText(this.cartao.getSobrenome());
        this.views.editEmail.setText(this.cartao.getEmail());
        this.views.editEnderecoLinha1.setText(this.cartao.getEnderecoLinha1());
        this.views.editEnderecoLinha2.setText(this.cartao.getEnderecoLinha2());
        this.views.editTelefone1.setText(this.cartao.getTelefone1());
        this.views.editTelefone2.setText(this.cartao.getTelefone2());
        this.views.editSite.setText(this.cartao.getSite());
        this.views.editCargo.setText(this.cartao.getCargo());
        // Runs only for a stored card: each checkbox and field follows hasText, using 0
        // (View.VISIBLE) and 8 (View.GONE). An empty email gives an unchecked checkEmail and a
        // hidden editEmail, and a non-empty one gives the reverse. A new card keeps the states the
        // layout defines.
        if (getIntent().getLongExtra("cartaoID", -1L) != -1L) {
            this.views.checkNome.setChecked(hasText(this.cartao.getNome()));
            this.views.checkSobrenome.setChecked(hasText(this.cartao.getSobrenome()));
            this.views.checkCargo.setChecked(hasText(this.cartao.getCargo()));
            this.views.checkNomeEmpresa.setChecked(hasText(this.cartao.getNomeEmpresa()));
            this.views.checkSlogan.setChecked(hasText(this.cartao.getSlogan()));
            this.views.checkEmail.setChecked(hasText(this.cartao.getEmail()));
            this.views.checkEnderecoLinha1.setChecked(hasText(this.cartao.getEnderecoLinha1()));
            this.views.checkEnderecoLinha2.setChecked(hasText(this.cartao.getEnderecoLinha2()));
            this.views.checkTelefone1.setChecked(hasText(this.cartao.getTelefone1()));
            this.views.checkTelefone2.setChecked(hasText(this.cartao.getTelefone2()));
            this.views.checkSite.setChecked(hasText(this.cartao.getSite()));
            this.views.editNome.setVisibility(hasText(this.cartao.getNome()) ? 0 : 8);
            this.views.editSobrenome.setVisibility(hasText(this.cartao.getSobrenome()) ? 0 : 8);
            this.views.editCargo.setVisibility(hasText(this.cartao.getCargo()) ? 0 : 8);
            this.views.editNomeEmpresa.setVisibility(hasText(this.cartao.getNomeEmpresa()) ? 0 : 8);
            // For the slogan, both address lines and both phones, the whole row layout is shown or
            // hidden rather than the EditText alone.
            this.views.layoutSlogan.setVisibility(hasText(this.cartao.getSlogan()) ? 0 : 8);
            this.views.editEmail.setVisibility(hasText(this.cartao.getEmail()) ? 0 : 8);
            this.views.layoutEnderecoLinha1.setVisibility(hasText(this.cartao.getEnderecoLinha1()) ? 0 : 8);
            this.views.layoutEnderecoLinha2.setVisibility(hasText(this.cartao.getEnderecoLinha2()) ? 0 : 8);
            this.views.layoutTelefone1.setVisibility(hasText(this.cartao.getTelefone1()) ? 0 : 8);
            this.views.layoutTelefone2.setVisibility(hasText(this.cartao.getTelefone2()) ? 0 : 8);
            this.views.editSite.setVisibility(hasText(this.cartao.getSite()) ? 0 : 8);
        }
        // One watcher instance, built with code 1, is shared by all the text fields wired below.
        QRCodeTextWatcher listener = new QRCodeTextWatcher(this, 1);

        // saveCard stores the selected item's text, so the first option is saved in the current
        // locale while the other two are saved as fixed names that the case-insensitive checks
        // below recognize again.
        String[] opcoesTipoTelefone = {
                getString(2131820978),
                "WhatsApp",
                "Telegram"
        };

        // One adapter serves both spinners, so both show the same three options in the same order.
        // That order fixes the indices used below: 0 is the localized option, 1 is WhatsApp and 2
        // is Telegram.
        ArrayAdapter<String> adapterTipoTelefone = new ArrayAdapter<>(this,
                2131427411, opcoesTipoTelefone);
        adapterTipoTelefone.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        views.spinnerTipoTelefone1.setAdapter(adapterTipoTelefone);
        views.spinnerTipoTelefone2.setAdapter(adapterTipoTelefone);

        // The stored type is matched case-insensitively: "WHATSAPP" selects 1 and "telegram"
        // selects 2. Null, "", the localized first option or any other text leaves the spinner at
        // its default position 0.
        if (cartao.getTipoTelefone1() != null && cartao.getTipoTelefone1().equalsIgnoreCase("whatsapp")) {
            views.spinnerTipoTelefone1.setSelection(1);
        } else if (cartao.getTipoTelefone1() != null && cartao.getTipoTelefone1().equalsIgnoreCase("telegram")) {
            views.spinnerTipoTelefone1.setSelection(2);
        }

        if (cartao.getTipoTelefone2() != null && cartao.getTipoTelefone2().equalsIgnoreCase("whatsapp")) {
            views.spinnerTipoTelefone2.setSelection(1);
        } else if (cartao.getTipoTelefone2() != null && cartao.getTipoTelefone2().equalsIgnoreCase("telegram")) {
            views.spinnerTipoTelefone2.setSelection(2);
        }

        // Watchers are attached only after the setText calls above, so filling the form from the
        // card does not reach them.
        this.views.editNomeEmpresa.addTextChangedListener(listener);
        this.views.editSlogan.addTextChangedListener(listener);
        this.views.editNome.addTextChangedListener(listener);
        this.views.editSobrenome.addTextChangedListener(listener);
        this.views.editEmail.addTextChangedListener(listener);
        this.views.editEnderecoLinha1.addTextChangedListener(listener);
        this.views.editEnderecoLinha2.addTextChangedListener(listener);
        this.views.editTelefone1.addTextChangedListener(listener);
        this.views.editTelefone2.addTextChangedListener(listener);
        this.views.editSite.addTextChangedListener(listener);
        this.views.editCargo.addTextChangedListener(listener);
        this.views.botaoConfirmar.setOnClickListener(new CardClickListener(this, 1));
        // Each checkbox gets its own CardCheckedListener code, 0 to 10, with checkNome using 10.
        // They are attached after the setChecked calls above, so the initial states do not trigger
        // them.
        this.views.checkNome.setOnCheckedChangeListener(new CardCheckedListener(this, 10));
        this.views.checkSobrenome.setOnCheckedChangeListener(new CardCheckedListener(this, 0));
        this.views.checkCargo.setOnCheckedChangeListener(new CardCheckedListener(this, 1));
        this.views.checkNomeEmpresa.setOnCheckedChangeListener(new CardCheckedListener(this, 2));
        this.views.checkSlogan.setOnCheckedChangeListener(new CardCheckedListener(this, 3));
        this.views.checkEmail.setOnCheckedChangeListener(new CardCheckedListener(this, 4));
        this.views.checkEnderecoLinha1.setOnCheckedChangeListener(new CardCheckedListener(this, 5));
        this.views.checkEnderecoLinha2.setOnCheckedChangeListener(new CardCheckedListener(this, 6));
        this.views.checkTelefone1.setOnCheckedChangeListener(new CardCheckedListener(this, 7));
        this.views.checkTelefone2.setOnCheckedChangeListener(new CardCheckedListener(this, 8));
        this.views.checkSite.setOnCheckedChangeListener(new CardCheckedListener(this, 9));
    }

    /**
     * Copies the form into the card. A checked field stores its trimmed text and an unchecked one
     * stores "", so an unchecked site is saved empty even if text is still typed in editSite.
     * Trimming turns "  Ana  " into "Ana".
     */
    public void saveCard() {
        Cartao cartao = this.cartao;
        cartao.setNomeEmpresa(this.views.checkNomeEmpresa.isChecked() ? this.views.editNomeEmpresa.getText().toString().trim() : "");
        this.cartao.setSlogan(this.views.checkSlogan.isChecked() ? this.views.editSlogan.getText().toString().trim() : "");
        this.cartao.setNome(this.views.checkNome.isChecked() ? this.views.editNome.getText().toString().trim() : "");
        this.cartao.setSobrenome(this.views.checkSobrenome.isChecked() ? this.views.editSobrenome.getText().toString().trim() : "");
        this.cartao.setEmail(this.views.checkEmail.isChecked() ? this.views.editEmail.getText().toString().trim() : "");
        this.cartao.setEnderecoLinha1(this.views.checkEnderecoLinha1.isChecked() ? this.views.editEnderecoLinha1.getText().toString().trim() : "");
        this.cartao.setEnderecoLinha2(this.views.checkEnderecoLinha2.isChecked() ? this.views.editEnderecoLinha2.getText().toString().trim() : "");
        this.cartao.setTelefone1(this.views.checkTelefone1.isChecked() ? this.views.editTelefone1.getText().toString().trim() : "");
        this.cartao.setTelefone2(this.views.checkTelefone2.isChecked() ? this.views.editTelefone2.getText().toString().trim() : "");
        this.cartao.setSite(this.views.checkSite.isChecked() ? this.views.editSite.getText().toString().trim() : "");
        this.cartao.setCargo(this.views.checkCargo.isChecked() ? this.views.editCargo.getText().toString().trim() : "");
        // Salvar tipo de telefone
        this.cartao.setTipoTelefone1(this.views.checkTelefone1.isChecked() ? this.views.spinnerTipoTelefone1.getSelectedItem().toString().trim() : "");
        this.cartao.setTipoTelefone2(this.views.checkTelefone2.isChecked() ? this.views.spinnerTipoTelefone2.getSelectedItem().toString().trim() : "");
        // The long from getLongExtra is compared with the int -1 after widening. For a new card
        // nothing is persisted here: the card goes to the logo screen as "cartaoTmp" under request
        // code 123. A stored card is saved with salvar(), and this screen closes with RESULT_OK
        // and an empty Intent.
        if (getIntent().getLongExtra("cartaoID", -1L) == -1) {
            Intent i = new Intent(this, EscolherLogotipoActivity.class);
            i.putExtra("cartaoTmp", this.cartao);
            startActivityForResult(i, 123);
        } else {
            this.cartao.salvar();
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * With no pending changes, the default back handling runs. For a new card, a titled dialog
     * appears whose positive button uses DismissDialogListener(5) and whose negative button uses
     * CardDialogListener code 0. For a stored card, a dialog with a message appears, using codes 1
     * and 2. Both dialogs share the same theme and button labels.
     */
    @Override
    public void onBackPressed() {
        if (!this.hasChanges) {
            super.onBackPressed();
        } else if (getIntent().getLongExtra("cartaoID", -1L) == -1) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, 2131886082);
            builder.setTitle(2131820947);
            // Positive button text and listener
            builder.setPositiveButton(getString(2131820874), new DismissDialogListener(5));
            builder.setNegativeButton(getString(2131820961), new CardDialogListener(this, 0));
            builder.show();
        } else {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, 2131886082);
            // Dialog message, then positive button text and listener
            builder.setMessage(getString(2131820666));
            builder.setPositiveButton(getString(2131820874), new CardDialogListener(this, 1));
            builder.setNegativeButton(getString(2131820961), new CardDialogListener(this, 2));
            builder.show();
        }
    }

    /**
     * Static helper taking the activity as a parameter. It dismisses the dialog first and then
     * runs the superclass back handling directly, skipping this class's onBackPressed so the
     * unsaved-changes dialog is not shown again.
     */
    public static void confirmExit(EditarInformacoesActivity editarInformacoesActivity, DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        editarInformacoesActivity.superOnBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 123 returning RESULT_OK has any effect. If the logo screen is cancelled,
        // this screen stays open with the user's edits still in the fields.
        if (requestCode == 123 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * A super call can only be written inside an instance method, so this wrapper lets the static
     * confirmExit reach the superclass back handling without going through the override.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
