package com.melbenia.businesscard;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.config.ServerConfig;
import cardserver.CardServer;

import com.google.firebase.auth.FirebaseAuth;
import com.melbenia.businesscard.Cartao.EditarCartaoActivity;
import com.melbenia.businesscard.Cartao.EditarCartaoActivityTest;
import com.melbenia.businesscard.Entidades.Cartao;
import com.orm.SugarRecord;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EscolherLogotipoActivityTest {

    /**
     * A 10x10 SVG that every card in this class stores. Tests replace "10" with "20" to get a
     * picked file whose text differs from it.
     */
    private static final String SVG = "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"10\" height=\"10\"><rect width=\"10\" height=\"10\"/></svg>";

    /**
     * Every card made here already holds SVG text, whatever logoType says, so a switch of type can
     * be checked against the stored text.
     */
    private static Cartao storedCard(int logoType) {
        Cartao card = new Cartao();
        card.setNomeCartao("Work");
        card.setLogoType(logoType);
        card.setLogoLocalSVG(SVG);
        card.salvar();
        return card;
    }

    /**
     * setup() runs create, start and resume, so the bindings are ready when this returns.
     */
    private static EscolherLogotipoActivity open(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EscolherLogotipoActivity.class).putExtras(extras);
        return Robolectric.buildActivity(EscolherLogotipoActivity.class, intent).setup().get();
    }

    /** Idles the main looper until the condition holds (work on other threads reports back there). */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 400 rounds of 25 ms, about 10 seconds, before the assertion fails.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Hands a picked file to the screen as the document picker would. */
    private static void pick(EscolherLogotipoActivity activity, File file) {
        activity.binding.pickFileButton.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        // The result carries a file: URI, so the screen reads the file straight from the cache
        // directory.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void libraryLogoIsShownFromTheServerAndSavedWithItsId() throws Exception {
        // Logo 7 is fetched from the card server, so the server must run and a user must be signed
        // in.
        CardServer.start();
        FirebaseAuth.getInstance().signInAnonymously();
        Cartao card = storedCard(Cartao.LOGO_TYPE_NO_LOGO);
        EscolherLogotipoActivity activity = open(new Intent().putExtra("cartaoID", card.getId()));

        activity.binding.libraryButton.performClick();
        ShadowActivity.IntentForResult library = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BibliotecaLogotiposActivity.class.getName(), library.intent.getComponent().getClassName());
        // The screen must start the library with request code 1 and read logoID from its result.
        assertEquals(1, library.requestCode);
        shadowOf(activity).receiveResult(library.intent, Activity.RESULT_OK, new Intent().putExtra("logoID", 7));

        // The fetch reports back on the main looper, and the progress bar hides once it has ended.
        waitUntil(() -> activity.binding.progressBar.getVisibility() == View.GONE);
        assertNotNull(activity.binding.logoImage.getDrawable());
        activity.binding.saveButton.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Cartao stored = SugarRecord.findById(Cartao.class, card.getId());
        assertEquals(Cartao.LOGO_TYPE_LIBRARY, stored.getLogoType());
        assertEquals(7, stored.getLogoLibraryID());
    }

    @Test
    public void aLogoThatCannotBeLoadedLeavesTheScreenUsable() throws Exception {
        // The card server cannot be reached, so the library logo fails to load while the screen
        // stays open.
        ServerConfig.useBase(EditarCartaoActivityTest.unreachableServer());
        FirebaseAuth.getInstance().signInAnonymously();
        Cartao card = storedCard(Cartao.LOGO_TYPE_NO_LOGO);
        EscolherLogotipoActivity activity = open(new Intent().putExtra("cartaoID", card.getId()));
        activity.binding.libraryButton.performClick();
        ShadowActivity.IntentForResult library = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(library.intent, Activity.RESULT_OK, new Intent().putExtra("logoID", 7));
        waitUntil(() -> activity.binding.progressBar.getVisibility() == View.GONE);

        // A picked SVG that cannot be read keeps the logo there was; one that does not parse shows none.
        pick(activity, new File(activity.getCacheDir(), "missing.svg"));
        // The unreadable file leaves the library logo selected.
        assertEquals(Cartao.LOGO_TYPE_LIBRARY, activity.logoType);
        File broken = new File(activity.getCacheDir(), "broken.svg");
        try (FileOutputStream out = new FileOutputStream(broken)) {
            out.write("<svg".getBytes(StandardCharsets.UTF_8));
        }
        pick(activity, broken);
        assertEquals(View.VISIBLE, activity.binding.noLogoLayout.getVisibility());
        // A parse failure must also hide the progress bar, or the screen would stay busy.
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
        CardServer.start();
    }

    @Test
    public void pickedImageIsScaledToTheMaxSizeAndANewCardIsSavedAsBase64Png() throws Exception {
        Cartao newCard = new Cartao();
        newCard.setNomeCartao("New");
        // The card is not stored yet and is passed whole as cartaoTmp. Saving must create the
        // record and go on to the editor.
        EscolherLogotipoActivity activity = open(new Intent().putExtra("cartaoTmp", newCard));
        File png = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // 2000x800 exceeds the max size. Scaled to width 1000 it keeps the 5:2 ratio, which
            // gives 1000x400.
            Bitmap.createBitmap(2000, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        pick(activity, png);
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        // Creating the crop screen already sets its result, and that result is then handed back as
        // the crop result.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).create().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        activity.binding.saveButton.performClick();

        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditarCartaoActivity.class.getName(), editor.getComponent().getClassName());
        // With -1 the lookup finds nothing if the editor was started without the new card's id.
        Cartao stored = SugarRecord.findById(Cartao.class, editor.getLongExtra("cartaoID", -1));
        assertEquals(Cartao.LOGO_TYPE_BASE64, stored.getLogoType());
        byte[] bytes = Base64.decode(stored.getLogoBase64(), Base64.DEFAULT);
        Bitmap logo = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertEquals(1000, logo.getWidth());
        assertEquals(400, logo.getHeight());
    }

    @Test
    public void pickedSvgIsShownAndStoredAsText() throws Exception {
        Cartao card = storedCard(Cartao.LOGO_TYPE_NO_LOGO);
        EscolherLogotipoActivity activity = open(new Intent().putExtra("cartaoID", card.getId()));
        // The picked file is a 20x20 SVG, so its text differs from the one storedCard saved.
        String picked = SVG.replace("10", "20");
        File file = new File(activity.getCacheDir(), "logo.svg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(picked.getBytes(StandardCharsets.UTF_8));
        }

        pick(activity, file);
        waitUntil(() -> activity.binding.progressBar.getVisibility() == View.GONE);
        activity.binding.saveButton.performClick();

        Cartao stored = SugarRecord.findById(Cartao.class, card.getId());
        assertEquals(Cartao.LOGO_TYPE_LOCAL_SVG, stored.getLogoType());
        assertEquals(picked, stored.getLogoLocalSVG());
    }

    @Test
    public void tintPickedInTheColourDialogAndScaleStepAreSaved() {
        Cartao card = storedCard(Cartao.LOGO_TYPE_LOCAL_SVG);
        EscolherLogotipoActivity activity = open(new Intent().putExtra("cartaoID", card.getId()));

        activity.binding.tintCheckBox.performClick();
        assertEquals(View.VISIBLE, activity.binding.tintColorView.getVisibility());
        activity.binding.tintColorView.performClick();
        shadowOf(getMainLooper()).idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Colour swatches are tagged with their ARGB value. A click picks that colour and closes
        // the dialog.
        picker.getWindow().getDecorView().findViewWithTag(0xFF4CAF50).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(picker.isShowing());
        activity.binding.scaleCheckBox.performClick();
        // Position 5 of the scale spinner stands for 1.5, which the assertion below checks.
        activity.binding.scaleSpinner.setSelection(5);
        activity.binding.saveButton.performClick();

        Cartao stored = SugarRecord.findById(Cartao.class, card.getId());
        assertEquals(0xFF4CAF50, stored.getLogoTint());
        // The delta is 0, so the step value must be stored unchanged.
        assertEquals(1.5f, stored.getLogoScale(), 0f);
    }

    @Test
    public void unsavedChangesDialogSavesOnYesAndLeavesUnsavedOnNo() {
        Cartao card = storedCard(Cartao.LOGO_TYPE_LOCAL_SVG);
        Intent extras = new Intent().putExtra("cartaoID", card.getId());

        EscolherLogotipoActivity leaving = open(extras);
        leaving.binding.removeLogoButton.performClick();
        // Removing the logo is an unsaved change, so back asks first. "No" closes the screen and
        // keeps the stored logo.
        leaving.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(leaving.isFinishing());
        assertEquals(Cartao.LOGO_TYPE_LOCAL_SVG, SugarRecord.findById(Cartao.class, card.getId()).getLogoType());

        EscolherLogotipoActivity saving = open(extras);
        saving.binding.removeLogoButton.performClick();
        // With no logo, the tint option is disabled.
        assertFalse(saving.binding.tintCheckBox.isEnabled());
        saving.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(saving.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(saving).getResultCode());
        assertEquals(Cartao.LOGO_TYPE_NO_LOGO, SugarRecord.findById(Cartao.class, card.getId()).getLogoType());
    }
}
