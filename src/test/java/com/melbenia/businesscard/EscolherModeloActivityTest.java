package com.melbenia.businesscard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.melbenia.businesscard.Cartao.EditarInformacoesActivity;
import com.melbenia.businesscard.Entidades.Cartao;
import com.orm.SugarRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import cardserver.CardServer;

@RunWith(RobolectricTestRunner.class)
public class EscolherModeloActivityTest {

    /**
     * A RecyclerView has no size here until it is measured and laid out. Without that,
     * findViewHolderForAdapterPosition finds no holder for the cells the tests ask for.
     */
    private static View cell(EscolherModeloActivity activity, int position) {
        RecyclerView grid = activity.binding.recyclerView;
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 8000);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void pickingAModelForANewCardOpensTheInfoForm() throws Exception {
        CardServer.start();
        Cartao tmp = new Cartao();
        tmp.setNomeCartao("Work");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EscolherModeloActivity.class).putExtra("cartaoTmp", tmp);
        EscolherModeloActivity activity = Robolectric.buildActivity(EscolherModeloActivity.class, intent).setup().get();
        // Runs the work posted during setup before the grid is inspected.
        shadowOf(Looper.getMainLooper()).idle();

        // The grid lists 27 models.
        assertEquals(27, activity.binding.recyclerView.getAdapter().getItemCount());
        View free = cell(activity, 0);
        assertEquals(activity.getString(R.string.tipo_nome_empresa), ((TextView) free.findViewById(R.id.cardTitleText)).getText().toString());
        assertEquals(View.GONE, free.findViewById(R.id.freeFlag).getVisibility());
        assertEquals(View.VISIBLE, free.findViewById(R.id.trendingFlag).getVisibility());
        ImageView thumbnail = free.findViewById(R.id.modelThumbnail);
        // The thumbnail arrives from the card server on another thread. Wait up to 100 rounds of
        // 50 ms, about 5 seconds.
        for (int i = 0; i < 100 && thumbnail.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(thumbnail.getDrawable());
        assertEquals(View.GONE, free.findViewById(R.id.thumbnailProgress).getVisibility());
        View premium = cell(activity, 4);
        assertEquals(View.VISIBLE, premium.findViewById(R.id.freeFlag).getVisibility());
        assertEquals(View.GONE, premium.findViewById(R.id.trendingFlag).getVisibility());

        premium.findViewById(R.id.mainCardView).performClick();
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(EditarInformacoesActivity.class.getName(), next.intent.getComponent().getClassName());
        // The form is started with request code 123. A RESULT_OK for that code also finishes this
        // screen.
        assertEquals(123, next.requestCode);
        Cartao passed = (Cartao) next.intent.getSerializableExtra("cartaoTmp");
        // The cell at position 4 is model 12. The card keeps the name it came with.
        assertEquals(12, passed.getIdModelo());
        assertEquals("Work", passed.getNomeCartao());

        shadowOf(activity).receiveResult(next.intent, Activity.RESULT_OK, new Intent());
        assertTrue(activity.isFinishing());

        // Scrolled cells are bound to another model: each shows that model's badges.
        RecyclerView.ViewHolder freeCell = activity.binding.recyclerView.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder premiumCell = activity.binding.recyclerView.findViewHolderForAdapterPosition(4);
        // Each holder is rebound to the other position, so it must drop the badge it showed
        // before.
        activity.binding.recyclerView.getAdapter().bindViewHolder(freeCell, 4);
        activity.binding.recyclerView.getAdapter().bindViewHolder(premiumCell, 0);
        assertEquals(View.VISIBLE, freeCell.itemView.findViewById(R.id.freeFlag).getVisibility());
        assertEquals(View.VISIBLE, premiumCell.itemView.findViewById(R.id.trendingFlag).getVisibility());
    }

    @Test
    public void changingAStoredCardsModelNeedsAConnection() {
        Cartao card = new Cartao();
        card.setIdModelo(1);
        card.salvar();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EscolherModeloActivity.class).putExtra("cartaoID", card.getId());
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo connected = connectivity.getActiveNetworkInfo();
        // With a null active network, the screen treats the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        EscolherModeloActivity offline = Robolectric.buildActivity(EscolherModeloActivity.class, intent).setup().get();
        // Position 1 is model 20, as the online run shows. Offline, the stored card keeps model 1.
        cell(offline, 1).findViewById(R.id.mainCardView).performClick();
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        assertEquals(1, SugarRecord.findById(Cartao.class, card.getId()).getIdModelo());
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(error.isShowing());
        // Clicks the toolbar's ImageButtons, the navigation button among them, which must close
        // the screen.
        for (int i = 0; i < offline.binding.toolbar.getChildCount(); i++) {
            if (offline.binding.toolbar.getChildAt(i) instanceof ImageButton) {
                offline.binding.toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(offline.isFinishing());

        shadowOf(connectivity).setActiveNetworkInfo(connected);
        EscolherModeloActivity online = Robolectric.buildActivity(EscolherModeloActivity.class, intent).setup().get();
        cell(online, 1).findViewById(R.id.mainCardView).performClick();
        // Online, the click stores the picked model at once and returns RESULT_OK without another
        // screen.
        assertEquals(20, SugarRecord.findById(Cartao.class, card.getId()).getIdModelo());
        assertEquals(Activity.RESULT_OK, shadowOf(online).getResultCode());
        assertTrue(online.isFinishing());
    }
}
