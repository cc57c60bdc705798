package com.melbenia.businesscard;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Base64;

import androidx.appcompat.app.AlertDialog;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.melbenia.businesscard.Cartao.EditarCartaoActivity;
import com.melbenia.businesscard.Entidades.Cartao;
import com.orm.SugarRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import preferences.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class QRCodeActivityTest {
    @Test
    public void aSavedQrTypeIsEmbeddedInTheCardScriptAsAReadableQrImage() throws Exception {
        new AppPreferences(RuntimeEnvironment.getApplication()).putBoolean("premiumYear", true);
        Cartao card = card(0, "");
        QRCodeActivity activity = open(card);
        activity.binding.typeRadio3.performClick();
        activity.binding.firstInput.setText("+55 (11) 9999-0000");
        activity.binding.secondInput.setText("Hi there");
        activity.binding.saveButton.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Cartao saved = SugarRecord.findById(Cartao.class, card.getId());
        assertEquals(Cartao.QR_TYPE_WHATSAPP, saved.getQrCodeType());
        assertEquals("Hi there", saved.getQrCodeText2());

        assertEquals("https://api.whatsapp.com/send?phone=551199990000&text=Hi+there", qrText(saved));
    }

    @Test
    public void unsetAddressLinesStayEmptyAndATextTooLongForAQrCodeHidesTheImage() throws Exception {
        Cartao vcard = card(Cartao.QR_TYPE_VCARD, "");
        assertTrue(qrText(vcard).contains("\nADR:;;;;;;\n"));

        Cartao text = card(Cartao.QR_TYPE_PLAIN_TEXT, "a".repeat(3000));
        String script = EditarCartaoActivity.buildCardScript(text);
        assertFalse(script.contains("qrcode').src"));
        assertTrue(script.contains("document.getElementById('qrcode').style.display = 'none'"));
    }

    /** Reads the QR image that the card script embeds. */
    private static String qrText(Cartao card) throws Exception {
        Matcher png = Pattern.compile("getElementById\\('qrcode'\\)\\.src='data:image/png;base64, ([^']+)'")
                .matcher(EditarCartaoActivity.buildCardScript(card));
        assertTrue(png.find());
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(Base64.decode(png.group(1), Base64.DEFAULT)));
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
    }

    @Test
    public void withoutPremiumOnlyNoQrCodeIsSaved() {
        Cartao card = card(0, "");
        QRCodeActivity activity = open(card);
        activity.binding.typeRadio2.performClick();
        activity.binding.firstInput.setText("https://a.example");
        activity.binding.saveButton.performClick();
        assertEquals("com.melbenia.businesscard.PremiumNovo.PurchaseActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.isFinishing());

        activity.binding.typeRadio0.performClick();
        activity.binding.saveButton.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Cartao.QR_TYPE_DISABLED, SugarRecord.findById(Cartao.class, card.getId()).getQrCodeType());
    }

    @Test
    public void premiumBackAsksOnlyAfterAChangeAndNoSavesIt() {
        new AppPreferences(RuntimeEnvironment.getApplication()).putBoolean("premiumYear", true);
        Cartao card = card(Cartao.QR_TYPE_WEBSITE, "https://a.example");
        QRCodeActivity activity = open(card);
        assertTrue(activity.binding.typeRadio2.isChecked());
        assertEquals("https://a.example", activity.binding.firstInput.getText().toString());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());

        activity = open(card);
        activity.binding.firstInput.setText("https://b.example");
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals("https://b.example", SugarRecord.findById(Cartao.class, card.getId()).getQrCodeText1());
    }

    private static Cartao card(int qrType, String qrText) {
        Cartao card = new Cartao();
        card.setNomeCartao("Work");
        card.setNome("Ana");
        card.setIdModelo(1);
        card.setQrCodeType(qrType);
        card.setQrCodeText1(qrText);
        card.salvar();
        return card;
    }

    private static QRCodeActivity open(Cartao card) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QRCodeActivity.class)
                .putExtra("cartaoID", card.getId());
        return Robolectric.buildActivity(QRCodeActivity.class, intent).setup().get();
    }
}
