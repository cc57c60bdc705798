package com.melbenia.businesscard;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.config.ServerConfig;
import cardserver.CardServer;

import com.google.firebase.auth.FirebaseAuth;
import com.melbenia.businesscard.Cartao.EditarCartaoActivityTest;
import com.melbenia.businesscard.Entidades.Cartao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() throws Exception {
        // Both sides are fetched from the card server with an ID token, so each test needs the
        // server and a signed-in user.
        CardServer.start();
        FirebaseAuth.getInstance().signInAnonymously();
    }

    @Test
    public void bothSidesAreRenderedAndTheFrontIsSavedToDownloads() throws Exception {
        MainActivity activity = open(card(5).getId());
        WebView front = activity.binding.frontWebView;
        assertTrue(awaitPage(front).contains(ServerConfig.BACKGROUND_URL + "?idToken="));
        // Each side's page asks for a background by model id, side and jpg type.
        assertTrue(shadowOf(front).getLastLoadDataWithBaseURL().data.contains("&id=5&side=front&type=jpg"));
        assertTrue(awaitPage(activity.binding.backWebView).contains("&id=5&side=back&type=jpg"));
        // The finished page gets a script that writes the card's name into the fullname element.
        shadowOf(front).getWebViewClient().onPageFinished(front, ServerConfig.SITE_URL);
        assertTrue(shadowOf(front).getLastLoadedUrl().contains("getElementById('fullname').innerHTML='Ana "));

        // Under Robolectric a WebView never gets a frame (its provider keeps it): give it the card's size.
        ReflectionHelpers.setField(front, "mRight", 650);
        ReflectionHelpers.setField(front, "mBottom", 370);
        ByteArrayOutputStream download = new ByteArrayOutputStream();
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        // The first download that Robolectric's media provider records gets id 1.
        resolver.registerOutputStream(Uri.withAppendedPath(MediaStore.Downloads.EXTERNAL_CONTENT_URI, "1"), download);
        activity.binding.saveFrontButton.performClick();

        // The first insert must go to Downloads, with a name of the form front-*.jpg.
        ShadowContentResolver.InsertStatement insert = resolver.getInsertStatements().get(0);
        assertEquals(MediaStore.Downloads.EXTERNAL_CONTENT_URI, insert.getUri());
        assertTrue(insert.getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME).matches("front-.*\\.jpg"));
        // The download must hold exactly the bytes of the front image file the screen wrote.
        assertArrayEquals(Files.readAllBytes(activity.frontImageFile.toPath()), download.toByteArray());
        // A JPEG file starts with FF D8, so byte 1 is 0xD8.
        assertEquals((byte) 0xD8, download.toByteArray()[1]); // a JPEG
        assertEquals(activity.getString(R.string.image_saved), message(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void aRefusedStoragePermissionShowsTheAlert() {
        MainActivity activity = open(card(5).getId());
        activity.permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Answering the request as denied runs the launcher's callback, which must show the alert.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        shadowOf(getMainLooper()).idle();
        assertEquals(activity.getString(R.string.permission_denied_message), message(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void aMissingCardOrAnUnreachableServerIsReportedAndTheScreenCloses() throws Exception {
        // Id -1 matches no stored card. The screen reports this with the no-connection message and
        // closes on OK.
        MainActivity activity = open(-1L);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.sem_conexao), message(dialog));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());

        ServerConfig.useBase(EditarCartaoActivityTest.unreachableServer());
        activity = open(card(5).getId());
        // The unreachable server fails on another thread, so wait until a dialog other than the
        // first one appears.
        EscolherLogotipoActivityTest.waitUntil(() -> ShadowDialog.getLatestDialog() != dialog);
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(activity.getString(R.string.sem_conexao), message(ShadowDialog.getLatestDialog()));
    }

    private static Cartao card(int model) {
        Cartao card = new Cartao();
        card.setNomeCartao("Work");
        card.setNome("Ana");
        card.setIdModelo(model);
        card.salvar();
        return card;
    }

    private static MainActivity open(long cardId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("cartaoID", cardId);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Idles the main looper until the template fetched on a worker thread is in the WebView. */
    private static String awaitPage(WebView view) throws InterruptedException {
        // Up to 200 rounds of 50 ms, about 10 seconds.
        for (int i = 0; i < 200; i++) {
            shadowOf(getMainLooper()).idle();
            ShadowWebView.LoadDataWithBaseURL page = shadowOf(view).getLastLoadDataWithBaseURL();
            if (page != null) {
                return page.data;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no page loaded");
    }
}
