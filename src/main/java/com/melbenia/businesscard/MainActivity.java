package com.melbenia.businesscard;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import base.AppCompatBaseActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import app.listeners.BackSideListener;
import app.listeners.MainDialogListener;
import app.listeners.MainResultCallback;
import app.listeners.MainWebViewClient;
import app.util.AppUtils;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.melbenia.businesscard.Entidades.Cartao;
import com.orm.SugarRecord;

import databinding.MainBinding;

import androidx.viewbinding.ViewBindings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The finished card: both sides rendered, each can be saved as an image. */
public class MainActivity extends AppCompatBaseActivity {
    public MainBinding binding;
    public Cartao card;
    public ActivityResultLauncher<String> permissionLauncher;
    /** 1 = front, 2 = back. */
    public int selectedImage;
    public File frontImageFile;
    public File backImageFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is registered in onCreate, before the screen starts, as the result API requires.
        // saveImage calls the same callback directly when no request is needed.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                new MainResultCallback(this));

        View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        binding = new MainBinding((CoordinatorLayout) root, ViewBindings.findChildViewById(root, R.id.toolbar),
                ViewBindings.findChildViewById(root, R.id.webViewFront), ViewBindings.findChildViewById(root, R.id.webViewBack),
                ViewBindings.findChildViewById(root, R.id.saveFrontButton),
                ViewBindings.findChildViewById(root, R.id.saveBackButton));
        setContentView(binding.getRoot());
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // A missing extra becomes -1. A null card ends in the load error below.
        card = SugarRecord.findById(Cartao.class, getIntent().getLongExtra("cartaoID", -1L));

        // The same settings as the editor's WebViews, so the template fits the view width.
        for (WebView webView : new WebView[] {binding.frontWebView, binding.backWebView}) {
            webView.setInitialScale(1);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setVerticalScrollBarEnabled(false);
            webView.setHorizontalScrollBarEnabled(false);
        }
        binding.frontWebView.setWebViewClient(new MainWebViewClient(this, 0));
        binding.backWebView.setWebViewClient(new MainWebViewClient(this, 1));
        // 1 and 2 are the selectedImage codes. In saveImage they pick the WebView and the cache
        // file name.
        binding.saveFrontButton.setOnClickListener(v -> saveImage(1));
        binding.saveBackButton.setOnClickListener(v -> saveImage(2));

        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // Both sides need the card and a signed-in user. Without either, no token is requested and
        // neither side loads.
        if (card == null || user == null) {
            showLoadError();
            return;
        }
        // Each side fetches its template with a fresh token: the front through ActionRunnable 3/4,
        // the back through 5/6.
        user.getIdToken(true).addOnCompleteListener(new MainResultCallback(this));
        user.getIdToken(true).addOnCompleteListener(new BackSideListener(this));
    }

    /** The card or a side could not be loaded: an error whose OK closes the screen. */
    public void showLoadError() {
        new MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
                .setTitle(R.string.error)
                .setMessage(R.string.sem_conexao)
                .setPositiveButton("OK", new MainDialogListener(this, 0))
                .setCancelable(false)
                .show();
    }

    /**
     * Draws the chosen side (1 front, 2 back) into a JPEG in the cache, then saves it to Downloads,
     * asking for the storage permission first where Android needs it.
     */
    public void saveImage(int which) {
        // This is stored so the save can finish later from the permission answer, not only in this
        // call.
        selectedImage = which;
        WebView webView = which == 1 ? binding.frontWebView : binding.backWebView;
        // The bitmap is sized to the view as laid out. A view not yet measured has width or height
        // 0, and createBitmap throws on that.
        Bitmap bitmap = Bitmap.createBitmap(webView.getWidth(), webView.getHeight(), Bitmap.Config.ARGB_8888);
        webView.draw(new Canvas(bitmap));
        // The names are fixed, so each save of a side overwrites that side's earlier cache file.
        File file = new File(getCacheDir(), which == 1 ? "front.jpg" : "back.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 gives the least JPEG loss. JPEG keeps no alpha channel.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            // On a write failure the side's file field keeps its earlier value and nothing goes on
            // to Downloads.
            AppUtils.logError("error_save_image", e.getMessage());
            return;
        }
        if (which == 1) {
            frontImageFile = file;
        } else {
            backImageFile = file;
        }

        // From API 29 on, WRITE_EXTERNAL_STORAGE is never asked for. Below it, the runtime grant
        // is checked first.
        if (Build.VERSION.SDK_INT >= 29 || ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // This takes the granted path directly, as if a permission request had just been
            // granted.
            new MainResultCallback(this).onActivityResult(true);
        } else {
            // The dialog explains the request before it is made. which, 1 or 2, tells this OK
            // apart from the load error's 0.
            new MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
                    .setTitle(R.string.permission_denied_title)
                    .setMessage(R.string.permission_denied_message)
                    .setPositiveButton("OK", new MainDialogListener(this, which))
                    .show();
        }
    }
}
