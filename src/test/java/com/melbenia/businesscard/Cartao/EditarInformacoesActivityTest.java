package com.melbenia.businesscard.Cartao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;

import com.melbenia.businesscard.Entidades.Cartao;
import com.melbenia.businesscard.EscolherLogotipoActivity;
import com.orm.SugarRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EditarInformacoesActivityTest {

    private static EditarInformacoesActivity open(Intent intent) {
        EditarInformacoesActivity activity = Robolectric.buildActivity(EditarInformacoesActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * An unsaved card passed as "cartaoTmp" makes the screen treat it as new. Model 12 must
     * survive to the next screen.
     */
    private static Intent newCard() {
        Cartao tmp = new Cartao();
        tmp.setNomeCartao("Work");
        tmp.setIdModelo(12);
        return new Intent(RuntimeEnvironment.getApplication(), EditarInformacoesActivity.class).putExtra("cartaoTmp", tmp);
    }

    private static AlertDialog backWithChanges(EditarInformacoesActivity activity) {
        activity.views.editCargo.setText("Chef");
        // Clicks every ImageButton in the toolbar, which reaches its navigation button without
        // needing an ID.
        for (int i = 0; i < activity.views.toolbar.getChildCount(); i++) {
            if (activity.views.toolbar.getChildAt(i) instanceof ImageButton) {
                activity.views.toolbar.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newCardDetailsGoOnToTheLogoScreen() {
        EditarInformacoesActivity activity = open(newCard());
        activity.views.editNome.setText(" Ana ");
        activity.views.editSobrenome.setText("Silva");
        // Unchecking the surname hides it and stores it as empty, even though text was typed.
        activity.views.checkSobrenome.setChecked(false);
        assertEquals(View.GONE, activity.views.editSobrenome.getVisibility());
        activity.views.editTelefone1.setText("555 0100");
        // Spinner position 1 is "WhatsApp".
        activity.views.spinnerTipoTelefone1.setSelection(1);
        activity.views.botaoConfirmar.performClick();

        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(EscolherLogotipoActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(123, next.requestCode);
        Cartao card = (Cartao) next.intent.getSerializableExtra("cartaoTmp");
        assertEquals("Work", card.getNomeCartao());
        assertEquals(12, card.getIdModelo());
        assertEquals("Ana", card.getNome());
        assertEquals("", card.getSobrenome());
        assertEquals("WhatsApp", card.getTipoTelefone1());
        // This screen does not store a new card.
        assertEquals(0, SugarRecord.count(Cartao.class));

        // An OK from the logo screen closes this one with OK too.
        shadowOf(activity).receiveResult(next.intent, Activity.RESULT_OK, new Intent());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void leavingANewCardWithChangesAsksToDiscardIt() {
        EditarInformacoesActivity activity = open(newCard());
        AlertDialog dialog = backWithChanges(activity);
        // For a new card, "No" keeps editing and "Yes" discards it. For a stored card, "No" leaves
        // without saving and "Yes" saves.
        assertEquals("No", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertFalse(activity.isFinishing());

        dialog = backWithChanges(activity);
        assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
        assertEquals(0, SugarRecord.count(Cartao.class));
    }

    @Test
    public void leavingAStoredCardWithChangesAsksToSaveThem() {
        Cartao card = new Cartao();
        card.setNome("Ana");
        card.salvar();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditarInformacoesActivity.class).putExtra("cartaoID", card.getId());

        EditarInformacoesActivity discard = open(intent);
        // Only fields with a value start checked. A field must be checked before it shows.
        assertTrue(discard.views.checkNome.isChecked());
        assertFalse(discard.views.checkCargo.isChecked());
        assertEquals(View.GONE, discard.views.editCargo.getVisibility());
        discard.views.checkCargo.setChecked(true);
        AlertDialog dialog = backWithChanges(discard);
        assertEquals("No", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertTrue(discard.isFinishing());
        // Leaving without saving keeps cargo null.
        assertNull(SugarRecord.findById(Cartao.class, card.getId()).getCargo());

        EditarInformacoesActivity save = open(intent);
        save.views.checkCargo.setChecked(true);
        dialog = backWithChanges(save);
        assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(save.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(save).getResultCode());
        assertEquals("Chef", SugarRecord.findById(Cartao.class, card.getId()).getCargo());
    }
}
