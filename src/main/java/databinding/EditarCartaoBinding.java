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
    public final MaterialButton logoButton;
    public final MaterialButton modelButton;
    public final MaterialButton qrCodeButton;
    public final MaterialButton infoButton;
    /**
     * The front and back tabs are not adjacent, because continueButton sits between them. Keep
     * this order in mind when passing arguments.
     */
    public final MaterialButton frontTab;
    public final MaterialButton continueButton;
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

    /**
     * Eighteen views are stored as given, with no checks. Seven MaterialButtons, two WebViews, two
     * MaterialCardViews and two TextViews share types, so arguments swapped within a type still
     * compile and bind the wrong view.
     */
    public EditarCartaoBinding(CoordinatorLayout root, AdView adView, MaterialButton logoButton,
            MaterialButton modelButton, MaterialButton qrCodeButton, MaterialButton infoButton,
            MaterialButton frontTab, MaterialButton continueButton, MaterialButton backTab,
            LinearLayout actionsLayout, ProgressBar progressBar, WebView frontWebView, MaterialCardView frontCard,
            WebView backWebView, MaterialCardView backCard, MaterialToolbar toolbar, TextView frontWatermark,
            TextView backWatermark) {
        this.root = root;
        this.adView = adView;
        this.logoButton = logoButton;
        this.modelButton = modelButton;
        this.qrCodeButton = qrCodeButton;
        this.infoButton = infoButton;
        this.frontTab = frontTab;
        this.continueButton = continueButton;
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

    /**
     * Typed as View, unlike the root field. Callers that need the CoordinatorLayout read root
     * directly.
     */
    public View getRoot() {
        return root;
    }
}
