/*
 * Shows a two-column grid of card models and applies the one the user picks. Each Modelo gets a
 * numeric id, a localized name and a boolean, and list order is grid order. onModeloSelected
 * either passes the serialized temporary card on to EditarInformacoesActivity, or, for a stored
 * card and only when online, sets its model id and saves it. When the information screen returns
 * RESULT_OK under request 123, this screen finishes too.
 */
package com.melbenia.businesscard;

import app.ui.listeners.ClickDispatcher;

import app.listeners.CardListAdapter;
import app.listeners.DismissDialogListener;
import listeners.ModeloSelectionListener;

import app.util.AppUtils;

import databinding.EscolherModeloBinding;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import base.AppCompatBaseActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.melbenia.businesscard.Cartao.EditarInformacoesActivity;
import com.melbenia.businesscard.Entidades.Cartao;
import com.melbenia.businesscard.Entidades.Modelo;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.orm.SugarRecord;

import java.util.ArrayList;

public class EscolherModeloActivity extends AppCompatBaseActivity implements ModeloSelectionListener {

    /**
     * Raw list of Modelo objects, handed to the adapter as its items.
     */
    public ArrayList modelos;
    public CardListAdapter adapter;
    public EscolherModeloBinding binding;

    //region "Lifecycle"
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Looks up the required views of the layout; the last id tried is reported if one is missing
        View root = getLayoutInflater().inflate(2131427362, null, false);
        // missingId holds the id being looked up, so the exception names whichever of the two
        // views was missing.
        int missingId = 2131231290;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, 2131231290);
        if (recyclerView != null) {
            missingId = 2131231432;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(root, 2131231432);
            if (toolbar != null) {
                binding = new EscolherModeloBinding((CoordinatorLayout) root, recyclerView, toolbar);
            }
        }
        if (binding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        setContentView(root);
        PreferenceManager.getDefaultSharedPreferences(EscolherModeloActivity.this);

        // ClickDispatcher gets this activity and the code 4.
        binding.toolbar.setNavigationOnClickListener(new ClickDispatcher(this, 4));

        modelos = new ArrayList();

        //todos os modelos
        //tipos de cartão
        modelos.add(new Modelo(1, getString(R.string.tipo_nome_empresa), true));
        // The ids are not in numeric order, but each id from 1 to 27 appears exactly once, so a
        // new model needs an unused id.
        modelos.add(new Modelo(20, getString(R.string.tipo_ONG), true));
        modelos.add(new Modelo(21, getString(R.string.tipo_condominio), true));
        modelos.add(new Modelo(5, getString(R.string.tipo_foto), true));
        modelos.add(new Modelo(12, getString(R.string.tipo_horario), false));
        modelos.add(new Modelo(18, getString(R.string.tipo_cardapio), false));
        modelos.add(new Modelo(7, getString(R.string.tipo_prato), true));
        modelos.add(new Modelo(9, getString(R.string.tipo_contato), true));
        modelos.add(new Modelo(13, getString(R.string.tipo_qr_code), false));
        modelos.add(new Modelo(15, getString(R.string.tipo_hashtag), false));
        modelos.add(new Modelo(26, getString(R.string.tipo_sessao), false));
        modelos.add(new Modelo(22, getString(R.string.tipo_culto), false));
        modelos.add(new Modelo(23, getString(R.string.tipo_doacao), false));
        modelos.add(new Modelo(24, getString(R.string.tipo_site), false));

        modelos.add(new Modelo(2, getString(R.string.tipo_pessoal), false));
        modelos.add(new Modelo(3, getString(R.string.tipo_foto_profissional), false));
        modelos.add(new Modelo(4, getString(R.string.tipo_imagem), false));
        modelos.add(new Modelo(6, getString(R.string.tipo_aniversario), false));
        modelos.add(new Modelo(8, getString(R.string.tipo_pet), false));
        modelos.add(new Modelo(10, getString(R.string.tipo_desejos), false));
        modelos.add(new Modelo(11, getString(R.string.tipo_producao_artistica), false));
        modelos.add(new Modelo(14, getString(R.string.tipo_noivo), false));
        modelos.add(new Modelo(16, getString(R.string.tipo_social), false));
        modelos.add(new Modelo(17, getString(R.string.tipo_apple), false));
        modelos.add(new Modelo(19, getString(R.string.tipo_pix), false));
        modelos.add(new Modelo(25, getString(R.string.tipo_salesperson), false));
        modelos.add(new Modelo(27, getString(R.string.tipo_patrocinio), false));

        // Items, context and host are set on the adapter's fields before it is attached to the
        // grid.
        CardListAdapter modeloAdapter = new CardListAdapter(0);
        modeloAdapter.items = modelos;
        modeloAdapter.context = this;
        modeloAdapter.host = this;
        PreferenceManager.getDefaultSharedPreferences(this);
        adapter = modeloAdapter;
        // Two columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setAdapter(adapter);

    }
    //endregion

    //region "Callbacks"
    @Override
    public void onModeloSelected(Modelo model) {
        // An id of -1 means the card is not stored yet and arrives serialized as "cartaoTmp".
        if (getIntent().getLongExtra("cartaoID", -1L) == -1L) {
            Cartao objTmp = (Cartao) getIntent().getSerializableExtra("cartaoTmp");
            objTmp.setIdModelo(model.getId());
            Intent it = new Intent(this, EditarInformacoesActivity.class);
            it.putExtra("cartaoTmp", objTmp);
            // Request code 123 is matched in onActivityResult, which finishes this screen when the
            // information screen succeeds.
            startActivityForResult(it, 123);
        } else {

            // Changing an existing card requires a network connection; otherwise an error
            // dialog is shown and nothing is saved.
            if (AppUtils.isOnline(this)) {
                Cartao obj = SugarRecord.findById(Cartao.class, getIntent().getLongExtra("cartaoID", -1L));
                obj.setIdModelo(model.getId());
                obj.salvar();
                setResult(RESULT_OK, new Intent());
                finish();
            } else {
                // The dialog is created before being shown so its window background can be
                // replaced with the rounded drawable.
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, 0);
                builder.setTitle(R.string.error);
                builder.setMessage(R.string.sem_conexao);
                builder.setPositiveButton("OK", new DismissDialogListener(1));
                Dialog dialog = builder.create();
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.alert_rounded_corners);
                dialog.show();
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 123 with RESULT_OK is handled, and super is called only in that case.
        if (requestCode == 123) {
            if (resultCode == RESULT_OK) {
                finish();
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
    //endregion

}
