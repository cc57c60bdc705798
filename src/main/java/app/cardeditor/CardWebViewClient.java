/*
 * WebViewClient attached to one of the editor's two WebViews. Once a page finishes loading, it
 * passes the string that EditarCartaoActivity.buildCardScript builds from the current card to
 * loadUrl. It uses the front WebView when side is 0 and the back WebView otherwise.
 */
package app.cardeditor;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melbenia.businesscard.Cartao.EditarCartaoActivity;

public final class CardWebViewClient extends WebViewClient {
    public final int side;
    public final EditarCartaoActivity activity;

    public CardWebViewClient(EditarCartaoActivity activity, int i) {
        this.side = i;
        this.activity = activity;
    }

    /**
     * Runs after each finished page, reading the card as it is at that moment.
     */
    @Override
    public final void onPageFinished(WebView webView, String str) {
        switch (this.side) {
            case 0: {
                EditarCartaoActivity activity = this.activity;
                activity.binding.frontWebView.loadUrl(EditarCartaoActivity.buildCardScript(activity.cartao));
                return;
            }
            default: {
                EditarCartaoActivity activity = this.activity;
                activity.binding.backWebView.loadUrl(EditarCartaoActivity.buildCardScript(activity.cartao));
                return;
            }
        }
    }
}
