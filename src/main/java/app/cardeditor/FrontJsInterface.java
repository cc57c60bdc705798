package app.cardeditor;

import android.webkit.JavascriptInterface;

import com.melbenia.businesscard.Cartao.EditarCartaoActivity;

/**
 * The "HtmlViewer" bridge of the front WebView: the card script calls getStatus('ok') once it has
 * filled the template, which starts the front's reveal on the UI thread.
 */
public final class FrontJsInterface {
    public final EditarCartaoActivity activity;

    public FrontJsInterface(EditarCartaoActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void getStatus(String status) {
        // Bridge methods run on a WebView background thread, hence runOnUiThread. Any status
        // string starts the front reveal.
        activity.runOnUiThread(new FrontFlipRunnable(this, 0));
    }
}
