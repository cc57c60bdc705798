package com.melbenia.businesscard.Cartao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.melbenia.businesscard.Entidades.Cartao;
import com.melbenia.businesscard.EscolherModeloActivity;
import com.melbenia.businesscard.PremiumNovo.ChangePurchaseSplashActivity;
import com.melbenia.businesscard.PremiumNovo.PurchaseActivity;
import com.melbenia.businesscard.R;
import com.orm.SugarRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class CartoesActivityTest {

    /**
     * Stores a card whose last update is the given time. The list orders by this time, so a larger
     * value comes first.
     */
    private static Cartao card(String name, long time) {
        Cartao card = new Cartao();
        card.setNomeCartao(name);
        card.setNome("Ana");
        card.setSobrenome("Silva");
        card.setUltimaAtualizacao(new Date(time));
        card.save();
        return card;
    }

    private static CartoesActivity open() {
        CartoesActivity activity = Robolectric.buildActivity(CartoesActivity.class).setup().get();
        // Runs the work the activity posted during setup before anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Robolectric does not lay out the list on its own. Measuring it 480 px wide and up to 2000 px
     * tall binds the rows that fit; otherwise findViewHolderForAdapterPosition returns null.
     */
    private static View row(CartoesActivity activity, int position) {
        RecyclerView list = activity.binding.cardsList;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Opens a row's options popup and taps the entry at option: 0 renames, 1 deletes.
     */
    private static void chooseOption(CartoesActivity activity, int position, int option) {
        row(activity, position).findViewById(R.id.btnCardOptions).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = (ListView) popup.getContentView();
        // Only the position matters here, so no item view is passed.
        items.performItemClick(null, option, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void cardsAreListedNewestFirstAndTheBannerOpensThePaywall() {
        Cartao old = card("Old", 1000);
        // With no surname, the person line shows just the first name, without a trailing space.
        old.setSobrenome(null);
        old.save();
        card("New", 2000);
        CartoesActivity activity = open();

        assertEquals(View.VISIBLE, activity.binding.cardsLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.emptyLayout.getVisibility());
        assertEquals("New", text(row(activity, 0), R.id.cardNameText));
        assertEquals("Old", text(row(activity, 1), R.id.cardNameText));
        assertEquals("Ana Silva", text(row(activity, 0), R.id.personNameText));
        assertEquals("Ana", text(row(activity, 1), R.id.personNameText));

        assertEquals(View.VISIBLE, activity.binding.premiumBanner.getVisibility());
        activity.binding.premiumBanner.performClick();
        assertEquals(PurchaseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuItemsFollowPremiumAndOpenTheirPages() {
        ActivityController<CartoesActivity> controller = Robolectric.buildActivity(CartoesActivity.class).setup();
        CartoesActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.binding.emptyLayout.getVisibility());
        // With no cards, the empty state shows; without premium, the Premium menu stays hidden.
        assertFalse(activity.binding.toolbar.getMenu().findItem(R.id.action_premium_setup).isVisible());

        activity.binding.toolbar.getMenu().performIdentifierAction(R.id.action_terms, 0);
        Intent terms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertTrue(terms.getDataString().endsWith("terms.html"));

        activity.binding.toolbar.getMenu().performIdentifierAction(R.id.action_share, 0);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(activity.getString(R.string.share_app_text)));

        // Bought while the list was open: back on the list, the Premium menu shows.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("premiumWeek", true).commit();
        // Pausing and resuming makes the list re-read the premium flag.
        CartoesActivity premium = controller.pause().resume().get();
        assertEquals(View.GONE, premium.binding.premiumBanner.getVisibility());
        assertTrue(premium.binding.toolbar.getMenu().findItem(R.id.action_premium_setup).isVisible());
        assertTrue(premium.binding.toolbar.getMenu().findItem(R.id.action_add_card_week).isVisible());
        assertTrue(premium.binding.toolbar.getMenu().findItem(R.id.action_premium_info).isVisible());
        premium.binding.toolbar.getMenu().performIdentifierAction(R.id.action_change_plan, 0);
        assertEquals(ChangePurchaseSplashActivity.class.getName(), shadowOf(premium).getNextStartedActivity().getComponent().getClassName());
        premium.binding.toolbar.getMenu().performIdentifierAction(R.id.action_premium_support, 0);
        Intent mail = shadowOf(premium).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
        assertEquals(Intent.ACTION_SENDTO, ((Intent) mail.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void ratingPromptComesOnTheSixthCountedOpening() {
        // Not right after a purchase.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("vezesAppAberto", 6).commit();
        // Six openings are counted, yet the doNotAskRating extra keeps the prompt away.
        Robolectric.buildActivity(CartoesActivity.class, new Intent(RuntimeEnvironment.getApplication(), CartoesActivity.class).putExtra("doNotAskRating", true)).setup();
        assertNull(ShadowDialog.getLatestDialog());

        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("vezesAppAberto", 5).commit();
        // With five counted, this opening still shows nothing; the next one does.
        open();
        assertNull(ShadowDialog.getLatestDialog());

        open();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.btnDislike).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Disliking marks the app as rated, which stops later prompts.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("avaliou", false));
        Dialog feedback = ShadowDialog.getLatestDialog();
        ((EditText) feedback.findViewById(R.id.editFeedback)).setText("More colours");
        feedback.findViewById(R.id.btnSendFeedback).performClick();
        Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("More colours", ((Intent) mail.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("vezesAppAberto", 12).commit();
        // At twelve openings after a rating, no new dialog appears, so the latest dialog is still
        // the feedback one.
        open();
        assertSame(feedback, ShadowDialog.getLatestDialog());
    }

    @Test
    public void newCardNeedsANameBeforeTheModelChooser() {
        CartoesActivity activity = open();
        activity.binding.emptyStateButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.edit1);

        // A name of only spaces counts as empty: the dialog stays open and nothing starts.
        name.setText("   ");
        dialog.findViewById(R.id.ok_button).performClick();
        assertEquals(activity.getString(R.string.dt_obrigatorio), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Spaces around the name are trimmed before it is passed on.
        name.setText(" Work ");
        dialog.findViewById(R.id.ok_button).performClick();
        assertFalse(dialog.isShowing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EscolherModeloActivity.class.getName(), next.getComponent().getClassName());
        // The new card is not stored here; it travels as a serialized extra.
        assertEquals("Work", ((Cartao) next.getSerializableExtra("cartaoTmp")).getNomeCartao());
    }

    @Test
    public void renameRefusesABlankNameAndStoresTheNewOne() {
        Cartao stored = card("Work", 1000);
        CartoesActivity activity = open();
        chooseOption(activity, 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.edit1);
        assertEquals("Work", name.getText().toString());

        // An empty rename shows its own message, not the one from the new-card dialog.
        name.setText("");
        dialog.findViewById(R.id.ok_button).performClick();
        assertEquals(activity.getString(R.string.enter_card_name), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        name.setText("Home");
        dialog.findViewById(R.id.ok_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // The new name is both saved and shown in the refreshed row.
        assertEquals("Home", SugarRecord.findById(Cartao.class, stored.getId()).getNomeCartao());
        assertEquals("Home", text(row(activity, 0), R.id.cardNameText));
    }

    @Test
    public void deleteRemovesTheCardAndShowsTheEmptyState() {
        Cartao stored = card("Work", 1000);
        stored.setSobrenome(null);
        stored.save();
        CartoesActivity activity = open();
        chooseOption(activity, 0, 1);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The delete confirmation is titled with the person's name, not the card name. Here that
        // is only "Ana", since the surname is null.
        assertEquals("Ana", ((TextView) confirm.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Removing the last card switches the screen to the empty state.
        assertEquals(0, SugarRecord.count(Cartao.class));
        assertEquals(View.GONE, activity.binding.cardsLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.emptyLayout.getVisibility());
    }

    @Test
    public void tappingACardOpensItInTheEditor() {
        Cartao stored = card("Work", 1000);
        CartoesActivity activity = open();
        row(activity, 0).findViewById(R.id.cardView).performClick();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditarCartaoActivity.class.getName(), editor.getComponent().getClassName());
        // A default of -1 tells a missing ID apart from a real one.
        assertEquals((long) stored.getId(), editor.getLongExtra("cartaoID", -1));
    }
}
