package databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/** Views of activity_main, the finished card screen. */
public final class MainBinding {
    public final CoordinatorLayout root;
    public final MaterialToolbar toolbar;
    public final WebView frontWebView;
    public final WebView backWebView;
    public final MaterialButton saveFrontButton;
    public final MaterialButton saveBackButton;

    /**
     * The two WebViews and the two save buttons each share a type. Passing front and back swapped
     * still compiles and binds the wrong view.
     */
    public MainBinding(CoordinatorLayout root, MaterialToolbar toolbar, WebView frontWebView, WebView backWebView,
            MaterialButton saveFrontButton, MaterialButton saveBackButton) {
        this.root = root;
        this.toolbar = toolbar;
        this.frontWebView = frontWebView;
        this.backWebView = backWebView;
        this.saveFrontButton = saveFrontButton;
        this.saveBackButton = saveBackButton;
    }

    public View getRoot() {
        return root;
    }
}
