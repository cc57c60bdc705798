/*
 * Runs the card editor screen: it loads a stored Cartao by the "cartaoID" intent extra, shows its
 * front and back in two WebViews and fills them with a script built from the card's fields.
 * onCreate binds the views, sets ads and screenshot rules by premium status, then starts the first
 * load with showFront. showFront and showBack cancel pending handler work, show the progress bar,
 * register the "HtmlViewer" bridge and request a fresh Firebase ID token, handing the rest to
 * listener objects. The static buildCardScript turns a Cartao into a javascript: URL that fills
 * template elements, draws the QR code and reports back through HtmlViewer.getStatus.
 * onActivityResult reloads the card and the current side when request codes 1 to 4 return
 * RESULT_OK.
 */
package com.melbenia.businesscard.Cartao;

import preferences.AppPreferences;

import app.cardeditor.CardWebViewClient;
import app.cardeditor.BackJsInterface;
import app.cardeditor.EditCardClickListener;
import app.cardeditor.FrontJsInterface;
import app.cardeditor.TokenCompleteListener;

import app.premium.purchase.PremiumHelper;

import databinding.EditarCartaoBinding;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.melbenia.businesscard.Entidades.Cartao;
import com.melbenia.businesscard.MultiDexApplication;
import com.melbenia.businesscard.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import base.AppCompatBaseActivity;
import androidx.viewbinding.ViewBindings;

import app.util.AppUtils;

import com.orm.SugarRecord;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.Objects;

/**
 * Editor screen for one card; the two WebViews each get their own bridge and client, and side
 * records which one a reload after a result should rebuild.
 */
public class EditarCartaoActivity extends AppCompatBaseActivity {
    /**
     * Card being edited, read from the database in onCreate and read again after each successful
     * result so the pages show saved changes.
     */
    public Cartao cartao;
    /**
     * Chooses the side that onActivityResult reloads: "frente" reloads the front, any other value
     * reloads the back.
     */
    public String side = "frente";
    public static String currentIdToken;
    /**
     * Used only to drop queued callbacks and messages at the start of each side load, so work left
     * from an earlier load does not run against the new one.
     */
    public Handler handler;
    public AppPreferences prefs;
    public MultiDexApplication app;
    public EditarCartaoBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is inflated without a parent and each required child is then looked up by id,
        // as view binding does.
        View view = getLayoutInflater().inflate(2131427359, null, false);
        int id;
        // Each lookup stores its id before searching, so a break out of this block leaves id
        // naming the first view that was not found, and the exception after the block reports that
        // resource name.
        missingView:
        {
            id = 2131230795;
            AdView adView = (AdView) ViewBindings.findChildViewById(view, id);
            if (adView == null) break missingView;
            id = 2131230840;
            MaterialButton logoButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (logoButton == null) break missingView;
            id = 2131230841;
            MaterialButton modelButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (modelButton == null) break missingView;
            id = 2131230842;
            MaterialButton qrCodeButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (qrCodeButton == null) break missingView;
            id = 2131230847;
            MaterialButton infoButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (infoButton == null) break missingView;
            id = 2131230848;
            MaterialButton frontTab = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (frontTab == null) break missingView;
            id = 2131230859;
            MaterialButton continueButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (continueButton == null) break missingView;
            id = 2131230855;
            // This button must exist in the layout, but it is not kept or passed to the binding.
            if ((Button) ViewBindings.findChildViewById(view, id) == null) break missingView;
            id = 2131230857;
            MaterialButton backTab = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (backTab == null) break missingView;
            id = 2131230994;
            LinearLayout actionsLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (actionsLayout == null) break missingView;
            id = 2131231129;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (progressBar == null) break missingView;
            id = 2131231265;
            WebView frontWebView = (WebView) ViewBindings.findChildViewById(view, id);
            if (frontWebView == null) break missingView;
            id = 2131231266;
            MaterialCardView frontCard = (MaterialCardView) ViewBindings.findChildViewById(view, id);
            if (frontCard == null) break missingView;
            id = 2131231267;
            WebView backWebView = (WebView) ViewBindings.findChildViewById(view, id);
            if (backWebView == null) break missingView;
            id = 2131231268;
            MaterialCardView backCard = (MaterialCardView) ViewBindings.findChildViewById(view, id);
            if (backCard == null) break missingView;
            id = 2131231432;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, id);
            if (toolbar == null) break missingView;
            id = 2131231459;
            TextView frontWatermark = (TextView) ViewBindings.findChildViewById(view, id);
            if (frontWatermark == null) break missingView;
            id = 2131231460;
            TextView backWatermark = (TextView) ViewBindings.findChildViewById(view, id);
            if (backWatermark == null) break missingView;

            CoordinatorLayout root = (CoordinatorLayout) view;
            binding = new EditarCartaoBinding(root, adView, logoButton, modelButton, qrCodeButton,
                    infoButton, frontTab, continueButton, backTab, actionsLayout, progressBar,
                    frontWebView, frontCard, backWebView, backCard, toolbar, frontWatermark, backWatermark);

            // Premium status is read once here for the screen flag; the ad decision below asks
            // again.
            final boolean hasPremium = PremiumHelper.hasPremium(this);
            if (!hasPremium) {
                // Screenshots are blocked for users without premium
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_SECURE,
                        WindowManager.LayoutParams.FLAG_SECURE
                );
            }

            // The content is set only after every required view was found, so a broken layout
            // fails with the exception below instead of showing a partial screen.
            setContentView(root);

            app = (MultiDexApplication)getApplication();

            if (PremiumHelper.hasPremium(this)) {
                binding.adView.setVisibility(View.GONE);
            } else {
                // Without premium a fresh ad request is loaded; with premium the ad view is
                // removed from the layout instead.
                AdRequest adRequest = new AdRequest.Builder().build();
                binding.adView.loadAd(adRequest);
            }

            handler = new Handler();
            prefs = new AppPreferences(this);

            // The screen always starts on the front, whatever side held before.
            side = "frente";

            // When the extra is missing the lookup uses -1 as the id.
            cartao = SugarRecord.findById(Cartao.class, getIntent().getLongExtra("cartaoID", -1L));

            // Both flags are set to true before the first load, and again in onActivityResult
            // before each reload.
            prefs.putBoolean("pending1", true);
            prefs.putBoolean("pending2", true);
            showFront();

            // One listener class serves every control; the second argument picks the action, 0 for
            // toolbar navigation and 1 to 7 for the tabs and buttons below.
            binding.toolbar.setNavigationOnClickListener(new EditCardClickListener(this, 0));
            // Initial scale 1 together with overview mode and a wide viewport makes the card page
            // load zoomed out to fit the view width; scroll bars are hidden since the card is
            // shown whole.
            binding.frontWebView.setInitialScale(1);
            binding.frontWebView.getSettings().setLoadWithOverviewMode(true);
            binding.frontWebView.getSettings().setUseWideViewPort(true);
            binding.frontWebView.getSettings().setJavaScriptEnabled(true);
            binding.frontWebView.setVerticalScrollBarEnabled(false);
            binding.frontWebView.setHorizontalScrollBarEnabled(false);
            binding.frontWebView.getSettings().setDomStorageEnabled(true);

            binding.backWebView.setInitialScale(1);
            binding.backWebView.getSettings().setLoadWithOverviewMode(true);
            binding.backWebView.getSettings().setUseWideViewPort(true);
            binding.backWebView.getSettings().setJavaScriptEnabled(true);
            binding.backWebView.setVerticalScrollBarEnabled(false);
            binding.backWebView.setHorizontalScrollBarEnabled(false);

            binding.frontTab.setOnClickListener(new EditCardClickListener(this, 1));
            binding.backTab.setOnClickListener(new EditCardClickListener(this, 2));
            binding.infoButton.setOnClickListener(new EditCardClickListener(this, 3));
            binding.modelButton.setOnClickListener(new EditCardClickListener(this, 4));
            binding.logoButton.setOnClickListener(new EditCardClickListener(this, 5));
            binding.qrCodeButton.setOnClickListener(new EditCardClickListener(this, 6));
            binding.continueButton.setOnClickListener(new EditCardClickListener(this, 7));
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the intent of the parent activity, CartoesActivity.
     * @return Intent
     */
    @Override
    public final Intent getParentActivityIntent() {

        return new Intent(this, CartoesActivity.class);

    }

    @Override
    public final void onActivityResult(final int requestCode, int resultCode, Intent data) {

        // Only request codes 1 to 4 are handled here; any other result goes straight to the
        // superclass.
        if (requestCode >= 1 && requestCode <= 4) {
            // The counter and gift prompt apply only when the stored purchase screen is "completa"
            // and the user has no premium.
            if (prefs.getString("tela_compra").equals("completa") && !PremiumHelper.hasPremium(this)) {
                int screenCount = prefs.getInt("editarCartaoScreenCount");

                // The incremented count is saved before the billing check, so returns are counted
                // even while billing is not ready.
                prefs.putInt(screenCount+1, "editarCartaoScreenCount");

                // Every tenth return to this screen
                if (app.isBillingReady()) {
                    // Example: a stored count of 9 becomes 10, 10 % 10 is 0, so the gift screen
                    // opens and the method returns without reloading the card, even for RESULT_OK.
                    if ((screenCount+1) % 10 == 0) {
                        PremiumHelper.showGiftAfterPurchase(this);
                        super.onActivityResult(requestCode, resultCode, data);
                        return;
                    }
                }
            }

            // After RESULT_OK the card is fetched again by the same intent id and only the side
            // currently selected is rebuilt.
            if (resultCode == Activity.RESULT_OK) {

                prefs.putBoolean("pending1", true);
                prefs.putBoolean("pending2", true);
                cartao = SugarRecord.findById(Cartao.class, getIntent().getLongExtra("cartaoID", -1L));
                if ("frente".equals(side)) {
                    showFront();
                } else {
                    showBack();
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * This method show the card front.
     */
    public final void showFront() {

        // Passing null removes every callback and message queued on this handler.
        handler.removeCallbacksAndMessages(null);

        // Both cards and the action bar stay hidden behind the progress bar until the page
        // finishes; nothing in this method hides the progress bar again, so with no signed-in user
        // it stays shown.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.frontCard.setVisibility(View.GONE);
        binding.backCard.setVisibility(View.GONE);
        binding.actionsLayout.setVisibility(View.GONE);


        // Clearing the cache with true also drops disk files, so the template is fetched anew on
        // each load.
        binding.frontWebView.clearCache(true);
        // The bridge name "HtmlViewer" matches window.HtmlViewer in the script from
        // buildCardScript, which calls getStatus('ok') when it has run.
        binding.frontWebView.addJavascriptInterface(new FrontJsInterface(this), "HtmlViewer");
        // The front uses client mode 0 and token listener mode 1; showBack passes the opposite
        // pair.
        binding.frontWebView.setWebViewClient(new CardWebViewClient(this, 0));

        FirebaseAuth auth = FirebaseAuth.getInstance();
        FirebaseUser user = auth.getCurrentUser();
        if (user != null) {

            // getIdToken(true) forces a token refresh from the server rather than reusing a cached
            // one.
            user.getIdToken(true).addOnCompleteListener(new TokenCompleteListener(this, 1));


        } else {
            System.out.println("user null");
        }


    }

    /**
     * This method show the back of the card.
     */
    public final void showBack() {
        // Same steps as showFront, applied to the back WebView with its own bridge and the
        // opposite listener modes.
        handler.removeCallbacksAndMessages(null);

        binding.progressBar.setVisibility(View.VISIBLE);
        binding.frontCard.setVisibility(View.GONE);
        binding.backCard.setVisibility(View.GONE);
        binding.actionsLayout.setVisibility(View.GONE);

        binding.backWebView.clearCache(true);
        binding.backWebView.addJavascriptInterface(new BackJsInterface(this), "HtmlViewer");
        binding.backWebView.setWebViewClient(new CardWebViewClient(this, 1));
        FirebaseAuth auth = FirebaseAuth.getInstance();
        FirebaseUser user = auth.getCurrentUser();
        if (user != null) {

            user.getIdToken(true).addOnCompleteListener(new TokenCompleteListener(this, 0));


        } else {
            System.out.println("user null");
        }

    }

    /**
     * A side that could not be loaded: the progress bar goes and the error is shown. The side stays
     * pending, so it loads again when its tab is next selected.
     */
    public final void showLoadError() {
        binding.progressBar.setVisibility(View.GONE);
        Toast.makeText(this, R.string.sem_conexao, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Checked on every resume rather than once in onCreate, so a purchase finished on another
        // screen removes both watermarks on return.
        if (PremiumHelper.hasPremium(this)) {
            binding.frontWatermark.setVisibility(View.GONE);
            binding.backWatermark.setVisibility(View.GONE);
        } else {
            binding.frontWatermark.setVisibility(View.VISIBLE);
            binding.backWatermark.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Returns a script for the WebView, not HTML. Text fields go through AppUtils.escapeJs before being placed
     * inside single-quoted JS strings. A card with no logo only gets the hide step, because the
     * tint and scale steps are skipped for that logo type.
     */
    public static String buildCardScript(Cartao cartao) {
        // Each js* string below is one guarded step; a step targets an element only if
        // getElementById finds it, so a template lacking an element just skips that step.
        String jsPhone2;
        String jsLogoColor = "";
        String colorHtml = "";
        if (cartao.getLogoType() != Cartao.LOGO_TYPE_NO_LOGO && cartao.getLogoTint() != 0) {
            // The mask drops the alpha byte and %06X pads to six hex digits; a tint of 0xFF3366CC
            // gives "#3366CC". A tint of 0 adds no color step.
            colorHtml = String.format("#%06X", (0xFFFFFF & cartao.getLogoTint()));
            jsLogoColor = "if(document.getElementById('logo')) { changeColor('" +
                    colorHtml + "'); }";
        }

        String jsLogoScale = "";
        if (cartao.getLogoType() != Cartao.LOGO_TYPE_NO_LOGO && cartao.getLogoScale() != 1.0f) {
            // Locale.US forces a dot decimal, so a scale of 1.5 becomes "1.50" and the script
            // multiplies the logo's width and height by 1.50; a scale of exactly 1.0 adds no step.
            String valor = String.format(Locale.US, "%.2f", cartao.getLogoScale());
            System.out.println("scale: " + valor);
            jsLogoScale = "if(document.getElementById('logo')) { " +
                    "var width = document.getElementById('logo').offsetWidth * " + valor + ";" +
                    "var height = document.getElementById('logo').offsetHeight * " + valor + ";" +
                    "document.getElementById('logo').style.width = width + 'px'; document.getElementById('logo').style.height = height + 'px'; }";
        }

        String jsLogoHidden = "";
        if (cartao.getLogoType() == Cartao.LOGO_TYPE_NO_LOGO) {
            jsLogoHidden = "if(document.getElementById('logo')) { document.getElementById('logo').style.display = 'none'; }";
        }

        // Default step hides the QR image; it is replaced only when a QR bitmap is actually
        // produced.
        String jsQRCode = "if(document.getElementById('qrcode')) { document.getElementById('qrcode').style.display = 'none'; }";

        // A QR type of 0 or below keeps the hide step; a positive type not matched by any branch
        // below leaves the text empty, which also keeps it.
        if (cartao.getQrCodeType() > 0) {

            String qrCodeText = "";

            // Default vCard address joins both lines with no separator; a null line is taken as
            // empty, so with only "Rua A" set it is "ADR:;;Rua A;;;;\n".
            String qrDef = "ADR:;;" + Objects.toString(cartao.getEnderecoLinha1(), "") + Objects.toString(cartao.getEnderecoLinha2(), "") + ";;;;\n";

            // The whole condition is true only when both lines are non-empty; then "Rua A" and
            // "Centro" give "ADR:;;Rua A - Centro;;;;\n".
            if (((cartao.getEnderecoLinha1() != null && !cartao.getEnderecoLinha1().equals("")) ||
                    (cartao.getEnderecoLinha2() != null && !cartao.getEnderecoLinha2().equals("")))
                && (cartao.getEnderecoLinha1() != null && !cartao.getEnderecoLinha1().equals("")) &&
                    (cartao.getEnderecoLinha2() != null && !cartao.getEnderecoLinha2().equals("")))
            {
                qrDef = "ADR:;;" + cartao.getEnderecoLinha1() + " - " + cartao.getEnderecoLinha2() + ";;;;\n";
            }

            if (cartao.getQrCodeType() == Cartao.QR_TYPE_VCARD) {
                // Fields are concatenated as they are, so a null field appears as the text "null"
                // in the vCard.
                qrCodeText = "BEGIN:VCARD\n" +
                        "VERSION:3.0\n" +
                        "N:" + cartao.getSobrenome() + ";" + cartao.getNome() + "\n" +
                        "FN:" + cartao.getNome() + " " + cartao.getSobrenome() + "\n" +
                        "ORG:" + cartao.getNomeEmpresa() + "\n" +
                        "TITLE:" + cartao.getCargo() + "\n" +
                        qrDef +
                        "TEL;WORK;VOICE:" + cartao.getTelefone1() + "\n" +
                        "TEL;CELL:" + cartao.getTelefone2() + "\n" +
                        "EMAIL;WORK;INTERNET:" + cartao.getEmail() + "\n" +
                        "URL:" + cartao.getSite() + "\n" +
                        "END:VCARD";
            } else if (cartao.getQrCodeType() == Cartao.QR_TYPE_WEBSITE) {
                qrCodeText = cartao.getQrCodeText1();
            } else if (cartao.getQrCodeType() == Cartao.QR_TYPE_WHATSAPP) {
                try {
                    String escapedText = URLEncoder.encode(cartao.getQrCodeText2(), "UTF-8");
                    // Every non-digit is removed from the phone, so "+1 (555) 010-2000" becomes
                    // "15550102000"; the message is form-encoded, spaces becoming "+".
                    qrCodeText = "https://api.whatsapp.com/send?phone=" +
                            cartao.getQrCodeText1().replaceAll("\\D", "") +
                            "&text=" + escapedText;
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is always supported, but if this branch ran the text would stay empty
                    // and the QR image would be hidden.
                    AppUtils.logError("error_card_qrcode_wpp", e.getMessage());
                }
            } else if (cartao.getQrCodeType() == Cartao.QR_TYPE_SOCIAL_MEDIA) {
                qrCodeText = cartao.getQrCodeText1();
            } else if (cartao.getQrCodeType() == Cartao.QR_TYPE_CALL) {
                qrCodeText = "tel:" + cartao.getQrCodeText1();
            } else if (cartao.getQrCodeType() == Cartao.QR_TYPE_EMAIL) {
                try {
                    String escapedSubject = URLEncoder.encode(cartao.getQrCodeText2(), "UTF-8");
                    String escapedBody = URLEncoder.encode(cartao.getQrCodeText3(), "UTF-8");
                    // Subject and body are form-encoded separately; the address itself is placed
                    // as given.
                    qrCodeText = "mailto:" + cartao.getQrCodeText1() + "?subject=" + escapedSubject + "&body=" + escapedBody;
                } catch (UnsupportedEncodingException e) {
                    AppUtils.logError("error_card_qrcode_email", e.getMessage());
                }
            } else if (cartao.getQrCodeType() == Cartao.QR_TYPE_PLAIN_TEXT) {
                qrCodeText = cartao.getQrCodeText1();
            }

            String b64 = null;

            if (!qrCodeText.isEmpty()) {
                Bitmap qrBitmap = null;

                try {
                    // Any failure while encoding or drawing the QR code is swallowed and leaves
                    // the bitmap null.
                    qrBitmap = AppUtils.toBitmap(AppUtils.encodeQr(qrCodeText));
                } catch (Exception ignored) {

                }

                if (qrBitmap != null) {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality value 100 has no effect on the output.
                    qrBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byte[] byteArray = stream.toByteArray();

                    b64 = Base64.encodeToString(byteArray, Base64.DEFAULT);

                }

                // Without a bitmap the default script stays, so the 'qrcode' element is hidden.
                if (b64 != null) {
                    jsQRCode = "if(document.getElementById('qrcode')) { document.getElementById('qrcode').src='data:image/png;base64, " + b64 + "'; }";
                }
            }


        }

        String jsPhone1;
        if (cartao.getTelefone1() != null && !cartao.getTelefone1().equals("")) {
            // Text is escaped for a single-quoted JS string; an empty or null number hides the
            // whole phone row instead of leaving a blank line.
            jsPhone1 = "if(document.getElementById('phone-1')) { document.getElementById('phone-1').innerHTML='" + AppUtils.escapeJs(cartao.getTelefone1()) + "'; }";
        } else {
            jsPhone1 = "if(document.getElementById('layout-phone-1')) { document.getElementById('layout-phone-1').style.display = 'none'; }";
        }

        if (cartao.getTelefone2() != null && !cartao.getTelefone2().equals("")) {
            jsPhone2 = "if(document.getElementById('phone-2')) { document.getElementById('phone-2').innerHTML='" + AppUtils.escapeJs(cartao.getTelefone2()) + "'; }";
        } else {
            jsPhone2 = "if(document.getElementById('layout-phone-2')) { document.getElementById('layout-phone-2').style.display = 'none'; }";
        }

        String jsPhoneIcon1 = "";

        // Only "whatsapp" or "telegram", in any case, swaps the default phone icon for a brand
        // icon; other values keep the phone icon.
        if (cartao.getTipoTelefone1() != null && cartao.getTipoTelefone1().equalsIgnoreCase("whatsapp")) {
            jsPhoneIcon1 = "var iconeTelefone1 = document.getElementById('icon-phone-1'); if(iconeTelefone1) { iconeTelefone1.classList.remove('fa-phone'); iconeTelefone1.classList.add('fa-whatsapp', 'fa-brands'); }";
        } else if (cartao.getTipoTelefone1() != null && cartao.getTipoTelefone1().equalsIgnoreCase("telegram")) {
            jsPhoneIcon1 = "var iconeTelefone1 = document.getElementById('icon-phone-1'); if(iconeTelefone1) { iconeTelefone1.classList.remove('fa-phone'); iconeTelefone1.classList.add('fa-telegram', 'fa-brands'); }";
        }

        String jsPhoneIcon2 = "";

        if (cartao.getTipoTelefone2() != null && cartao.getTipoTelefone2().equalsIgnoreCase("whatsapp")) {
            jsPhoneIcon2 = "var iconeTelefone2 = document.getElementById('icon-phone-2'); if(iconeTelefone2) { iconeTelefone2.classList.remove('fa-phone'); iconeTelefone2.classList.add('fa-whatsapp', 'fa-brands'); }";
        } else if (cartao.getTipoTelefone2() != null && cartao.getTipoTelefone2().equalsIgnoreCase("telegram")) {
            jsPhoneIcon2 = "var iconeTelefone2 = document.getElementById('icon-phone-2'); if(iconeTelefone2) { iconeTelefone2.classList.remove('fa-phone'); iconeTelefone2.classList.add('fa-telegram', 'fa-brands'); }";
        }

        String jsEmail;
        if (cartao.getEmail() != null && !cartao.getEmail().equals("")) {
            jsEmail = "if(document.getElementById('email')) { document.getElementById('email').innerHTML='" + AppUtils.escapeJs(cartao.getEmail()) + "'; }";
        } else {
            jsEmail = "if(document.getElementById('layout-email')) { document.getElementById('layout-email').style.display = 'none'; }";
        }

        String jsWebsite;
        if (cartao.getSite() != null && !cartao.getSite().equals("")) {
            jsWebsite = "if(document.getElementById('website')) { document.getElementById('website').innerHTML='" + AppUtils.escapeJs(cartao.getSite()) + "'; }";
        } else {
            jsWebsite = "if(document.getElementById('layout-website')) { document.getElementById('layout-website').style.display = 'none'; }";
        }

        String jsAddress1;
        // These two per-line steps are used only by templates that have an 'address-2' element;
        // the hide branch hides just that line.
        if (cartao.getEnderecoLinha1() != null && !cartao.getEnderecoLinha1().equals("")) {
            jsAddress1 = "if(document.getElementById('address-1')) { document.getElementById('address-1').innerHTML='" + AppUtils.escapeJs(cartao.getEnderecoLinha1()) + "'; }";
        } else {
            jsAddress1 = "if(document.getElementById('address-1')) { document.getElementById('address-1').style.display = 'none'; }";
        }

        String jsAddress2;
        if (cartao.getEnderecoLinha2() != null && !cartao.getEnderecoLinha2().equals("")) {
            jsAddress2 = "if(document.getElementById('address-2')) { document.getElementById('address-2').innerHTML='" + AppUtils.escapeJs(cartao.getEnderecoLinha2()) + "'; }";
        } else {
            jsAddress2 = "if(document.getElementById('address-2')) { document.getElementById('address-2').style.display = 'none'; }";
        }

        String enderecoTotal = "";

        // Both lines join with " - "; with only one non-empty, that line alone is used, and with
        // neither the total stays empty.
        if ((cartao.getEnderecoLinha1() != null && !cartao.getEnderecoLinha1().equals("")) ||
                (cartao.getEnderecoLinha2() != null && !cartao.getEnderecoLinha2().equals("")))
        {

            if (cartao.getEnderecoLinha1() != null && !cartao.getEnderecoLinha1().equals("")) {
                if (cartao.getEnderecoLinha2() != null && !cartao.getEnderecoLinha2().equals("")) {

                    enderecoTotal = cartao.getEnderecoLinha1() + " - " + cartao.getEnderecoLinha2();

                } else {
                    enderecoTotal = cartao.getEnderecoLinha1();
                }
            } else {
                enderecoTotal = cartao.getEnderecoLinha2();
            }
        }

        String jsAddress = "";
        if (!enderecoTotal.equals("")) {
            // Templates without 'address-2' get the joined address in 'address-1'; when empty, the
            // line, its icon and its row are all hidden.
            jsAddress = "if(document.getElementById('address-1')) { document.getElementById('address-1').innerHTML='" + AppUtils.escapeJs(enderecoTotal) + "'; }";
        } else {
            jsAddress = "if(document.getElementById('address-1')) { document.getElementById('address-1').style.display = 'none'; }" +
                    "if(document.getElementById('address-1')) { document.getElementById('address-1').style.display = 'none'; }" +
                    "if(document.getElementById('icon-address')) { document.getElementById('icon-address').style.display = 'none'; }" +
                    "if(document.getElementById('layout-address')) { document.getElementById('layout-address').style.display = 'none'; }";
        }

        String jsAddressSlot = "";
        // For templates that have 'address-2', this adds hiding of the icon and the row when
        // neither line has text, since the per-line steps hide only the text elements.
        if (enderecoTotal.equals("")) {
            jsAddressSlot = "if(document.getElementById('icon-address')) { document.getElementById('icon-address').style.display = 'none'; }" +
                    "if(document.getElementById('address-1')) { document.getElementById('address-1').style.display = 'none'; }" +
                    "if(document.getElementById('address-2')) { document.getElementById('address-2').style.display = 'none'; }" +
                    "if(document.getElementById('layout-address')) { document.getElementById('layout-address').style.display = 'none'; }";
        }

        // The javascript: prefix with a self-invoking function lets the string be loaded as a URL
        // into the WebView. Steps run in order: names and titles, address, phones and icons,
        // email, website, logo hiding, QR, logo tint, logo scale, and last the getStatus('ok')
        // call through the registered bridge.
        return "javascript:(function() { if(document.getElementById('fullname')) { document.getElementById('fullname').innerHTML='" + AppUtils.escapeJs(cartao.getNome()) + " " + AppUtils.escapeJs(cartao.getSobrenome()) + "'; }" +
                "if(document.getElementById('role')) { document.getElementById('role').innerHTML='" + AppUtils.escapeJs(cartao.getCargo()) + "'; }" +
                "if(document.getElementById('company-name')) { document.getElementById('company-name').innerHTML='" + AppUtils.escapeJs(cartao.getNomeEmpresa()) + "'; }" +
                "if(document.getElementById('slogan')) { document.getElementById('slogan').innerHTML='" + AppUtils.escapeJs(cartao.getSlogan()) + "'; }" +
                "if(!document.getElementById('address-2')) { " +
                jsAddress + " } else { " +
                jsAddress1 + jsAddress2 + jsAddressSlot + " }" +
                jsPhone1 + jsPhone2 + jsPhoneIcon1 + jsPhoneIcon2 + jsEmail + jsWebsite + jsLogoHidden + jsQRCode + jsLogoColor + jsLogoScale + "window.HtmlViewer.getStatus('ok'); })()";

    }


}
