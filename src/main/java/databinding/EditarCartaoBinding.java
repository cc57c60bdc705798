package databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/** Views of the card editor's layout (activity_editar_cartao). */
public final class EditarCartaoBinding {
    public final CoordinatorLayout root;
    public final AdView adView;
    public final MaterialButton firstButton; // logo
    public final MaterialButton secondButton; // model
    public final MaterialButton thirdButton; // QR code
    public final MaterialButton fourthButton; // info
    public final MaterialButton frontTab;
    public final MaterialButton sixthButton; // continue
    public final MaterialButton backTab;
    public final LinearLayout actionsLayout;
    public final ProgressBar progressBar;
    public final WebView frontWebView;
    public final MaterialCardView frontCard;
    public final WebView backWebView;
    public final MaterialCardView backCard;
    public final MaterialToolbar toolbar;
    public final TextView frontWatermark;
    public final TextView backWatermark;

    public EditarCartaoBinding(CoordinatorLayout root, AdView adView, MaterialButton firstButton,
            MaterialButton secondButton, MaterialButton thirdButton, MaterialButton fourthButton,
            MaterialButton frontTab, MaterialButton sixthButton, MaterialButton backTab,
            LinearLayout actionsLayout, ProgressBar progressBar, WebView frontWebView, MaterialCardView frontCard,
            WebView backWebView, MaterialCardView backCard, MaterialToolbar toolbar, TextView frontWatermark,
            TextView backWatermark) {
        this.root = root;
        this.adView = adView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.frontTab = frontTab;
        this.sixthButton = sixthButton;
        this.backTab = backTab;
        this.actionsLayout = actionsLayout;
        this.progressBar = progressBar;
        this.frontWebView = frontWebView;
        this.frontCard = frontCard;
        this.backWebView = backWebView;
        this.backCard = backCard;
        this.toolbar = toolbar;
        this.frontWatermark = frontWatermark;
        this.backWatermark = backWatermark;
    }

    public View getRoot() {
        return root;
    }
}
