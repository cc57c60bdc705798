package com.melbenia.businesscard.Cartao;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import app.cardeditor.FrontJsInterface;
import app.config.ServerConfig;
import cardserver.CardServer;
import preferences.AppPreferences;

import com.google.firebase.auth.FirebaseAuth;
import com.melbenia.businesscard.Entidades.Cartao;
import com.melbenia.businesscard.EscolherLogotipoActivityTest;
import com.melbenia.businesscard.PremiumNovo.SplashActivityTest;
import com.melbenia.businesscard.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class EditarCartaoActivityTest {
    private AppPreferences prefs;

    /**
     * Pages come from the card server and carry the user's ID token, so every test needs both the
     * server and a signed-in user.
     */
    @Before
    public void setUp() throws Exception {
        CardServer.start();
        FirebaseAuth.getInstance().signInAnonymously();
        prefs = new AppPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void frontTemplateIsFetchedWithTheTokenRewrittenFilledAndRevealed() throws Exception {
        EditarCartaoActivity activity = open(card(3, "Ana"));
        WebView front = activity.binding.frontWebView;
        // Until the front page is ready, the progress bar shows and the actions stay hidden.
        assertEquals(View.VISIBLE, activity.binding.progressBar.getVisibility());
        assertEquals(View.GONE, activity.binding.actionsLayout.getVisibility());

        // The template is loaded as data with the site as base URL. Both the script URL and the
        // background image URL carry the token.
        ShadowWebView.LoadDataWithBaseURL page = awaitPage(front, null);
        String token = FirebaseAuth.getInstance().getCurrentUser().getIdToken(true).getResult().getToken();
        assertEquals(ServerConfig.SITE_URL, page.baseUrl);
        assertTrue(page.data.contains("data-model=\"3\""));
        assertTrue(page.data.contains(ServerConfig.JS_URL + "?idToken=" + token));
        // Background query order: idToken, then the card model as id, then side, then type.
        assertTrue(page.data.contains(ServerConfig.BACKGROUND_URL + "?idToken=" + token + "&id=3&side=front&type=jpg"));

        // Robolectric never finishes a page by itself. Calling onPageFinished by hand triggers the
        // script that fills in the card fields.
        shadowOf(front).getWebViewClient().onPageFinished(front, page.baseUrl);
        String script = shadowOf(front).getLastLoadedUrl();
        assertTrue(script.startsWith("javascript:"));
        // The full name is followed by a space, here with no surname set.
        assertTrue(script.contains("getElementById('fullname').innerHTML='Ana "));

        reveal(front);
        assertEquals(View.VISIBLE, activity.binding.frontCard.getVisibility());
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.actionsLayout.getVisibility());
        // A successful load leaves no pending flag; a failed one sets it.
        assertFalse(prefs.getBoolean("pending1"));
    }

    @Test
    public void backTabLoadsTheBackAndFrontTabShowsTheRenderedFrontAgain() throws Exception {
        EditarCartaoActivity activity = open(card(4, "Bo"));
        ShadowWebView.LoadDataWithBaseURL frontPage = awaitPage(activity.binding.frontWebView, null);
        // The URL passed here doesn't matter to the fill step.
        shadowOf(activity.binding.frontWebView).getWebViewClient().onPageFinished(activity.binding.frontWebView, "");
        reveal(activity.binding.frontWebView);

        activity.binding.backTab.performClick();
        // "verso" is the back side, "frente" the front.
        assertEquals("verso", activity.side);
        assertEquals(View.GONE, activity.binding.actionsLayout.getVisibility());
        assertTrue(awaitPage(activity.binding.backWebView, null).data.contains("&id=4&side=back&type=jpg"));

        // Back to the rendered front while the back is still loading: no reload, controls come back.
        activity.binding.frontTab.performClick();
        assertEquals("frente", activity.side);
        // This is the same object as before, so the front template was not fetched again.
        assertSame(frontPage, shadowOf(activity.binding.frontWebView).getLastLoadDataWithBaseURL());
        assertEquals(View.VISIBLE, activity.binding.frontCard.getVisibility());
        assertEquals(View.GONE, activity.binding.backCard.getVisibility());
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.actionsLayout.getVisibility());
    }

    @Test
    public void editorButtonsOpenTheirScreensWithTheCardAndRequestCode() throws Exception {
        Cartao card = card(1, "Cy");
        EditarCartaoActivity activity = open(card);
        // Buttons and screens are paired by index. Request codes run 1 to 4 in this order.
        View[] buttons = {activity.binding.infoButton, activity.binding.modelButton, activity.binding.logoButton,
                activity.binding.qrCodeButton};
        String[] screens = {"com.melbenia.businesscard.Cartao.EditarInformacoesActivity",
                "com.melbenia.businesscard.EscolherModeloActivity", "com.melbenia.businesscard.EscolherLogotipoActivity",
                "com.melbenia.businesscard.QRCodeActivity"};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(i + 1, started.requestCode);
            assertEquals(screens[i], started.intent.getComponent().getClassName());
            assertEquals(card.getId().longValue(), started.intent.getLongExtra("cartaoID", -1L));
        }
    }

    @Test
    public void continueNeedsAFreeModelOrPremium() throws Exception {
        Cartao free = card(1, "Di");
        EditarCartaoActivity activity = open(free);
        // Model 1 needs no premium; model 9 does.
        activity.binding.continueButton.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.melbenia.businesscard.MainActivity", next.getComponent().getClassName());
        assertEquals(free.getId().longValue(), next.getLongExtra("cartaoID", -1L));

        activity = open(card(9, "Di"));
        activity.binding.continueButton.performClick();
        assertEquals("com.melbenia.businesscard.PremiumNovo.PurchaseActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The premium flag is read on each tap, so the same activity now continues without being
        // reopened.
        prefs.putBoolean("premiumYear", true);
        activity.binding.continueButton.performClick();
        assertEquals("com.melbenia.businesscard.MainActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutPremiumTheCardIsSecureWatermarkedAndShowsAds() throws Exception {
        EditarCartaoActivity activity = open(card(1, "Ed"));
        // Without premium, the window blocks screenshots and screen capture.
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        assertEquals(View.VISIBLE, activity.binding.frontWatermark.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.adView.getVisibility());

        prefs.putBoolean("premiumYear", true);
        activity = open(card(1, "Ed"));
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        assertEquals(View.GONE, activity.binding.frontWatermark.getVisibility());
        assertEquals(View.GONE, activity.binding.adView.getVisibility());
    }

    @Test
    public void everyTenthReturnOnCompletaShowsTheGiftOtherwiseASavedEditIsRedrawn() throws Exception {
        SplashActivityTest.startApp(); // the gift waits for the store's offers, which load at start-up
        // With the count at 8, the first return only redraws the edited card, and the next return
        // opens the gift.
        prefs.putString("tela_compra", "completa");
        prefs.putInt(8, "editarCartaoScreenCount");
        Cartao card = card(2, "Flo");
        EditarCartaoActivity activity = open(card);
        ShadowWebView.LoadDataWithBaseURL first = awaitPage(activity.binding.frontWebView, null);

        // The card changes in storage before the result arrives, so the redraw must read it again.
        card.setNome("Gil");
        card.salvar();
        activity.binding.infoButton.performClick();
        Intent info = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(info, Activity.RESULT_OK, null);
        WebView front = activity.binding.frontWebView;
        // Passing the first page makes awaitPage wait for a reload instead of returning the old
        // page.
        assertNotSame(first, awaitPage(front, first));
        shadowOf(front).getWebViewClient().onPageFinished(front, "");
        assertTrue(shadowOf(front).getLastLoadedUrl().contains("innerHTML='Gil "));

        shadowOf(activity).receiveResult(info, Activity.RESULT_OK, null);
        assertEquals("com.melbenia.businesscard.PremiumNovo.GiftActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUnreachableServerEndsTheLoadingWithAnError() throws Exception {
        ServerConfig.useBase(unreachableServer());
        EditarCartaoActivity activity = open(card(3, "Ana"));
        EscolherLogotipoActivityTest.waitUntil(() -> activity.binding.progressBar.getVisibility() != View.VISIBLE);
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
        assertEquals(activity.getString(R.string.sem_conexao), ShadowToast.getTextOfLatestToast());
        // The failed load leaves "pending1" set.
        assertTrue(prefs.getBoolean("pending1"));
    }

    /** The address of a card server that refuses every connection: a loopback port just freed. */
    public static String unreachableServer() throws IOException {
        // Port 0 lets the system pick a free port. The socket closes on return, so connections to
        // that port are refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return "http://127.0.0.1:" + socket.getLocalPort();
        }
    }

    /**
     * Every card here is named "Work"; the model number decides whether premium is needed.
     */
    private static Cartao card(int model, String name) {
        Cartao card = new Cartao();
        card.setNomeCartao("Work");
        card.setNome(name);
        card.setIdModelo(model);
        card.salvar();
        return card;
    }

    private static EditarCartaoActivity open(Cartao card) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditarCartaoActivity.class)
                .putExtra("cartaoID", card.getId());
        return Robolectric.buildActivity(EditarCartaoActivity.class, intent).setup().get();
    }

    /** Idles the main looper until the loader thread has handed a new page to the WebView. */
    private static ShadowWebView.LoadDataWithBaseURL awaitPage(WebView view, ShadowWebView.LoadDataWithBaseURL previous)
            throws InterruptedException {
        // Tries up to 200 rounds of 50 ms, about 10 s. The sleep lets the loader thread run, and
        // idling delivers what it posts. A page identical to previous is ignored.
        for (int i = 0; i < 200; i++) {
            shadowOf(getMainLooper()).idle();
            ShadowWebView.LoadDataWithBaseURL page = shadowOf(view).getLastLoadDataWithBaseURL();
            if (page != null && page != previous) {
                return page;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no page loaded");
    }

    /** What the card script does last: tells the bridge it is done; the reveal follows 2 s later. */
    private static void reveal(WebView view) {
        ((FrontJsInterface) shadowOf(view).getJavascriptInterface("HtmlViewer")).getStatus("ok");
        // Moves the clock past the 2 s delay so the card is shown.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
    }
}
