package app.cardeditor;

import android.webkit.JavascriptInterface;

import com.melbenia.businesscard.Cartao.EditarCartaoActivity;

/**
 * The "HtmlViewer" bridge of the back WebView: the card script calls getStatus('ok') once it has
 * filled the template, which starts the back's reveal on the UI thread.
 */
public final class BackJsInterface {
    public final EditarCartaoActivity activity;

    public BackJsInterface(EditarCartaoActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void getStatus(String status) {
        // JavaScript bridge calls arrive off the UI thread, so the reveal is posted to it. The
        // status value itself is never checked.
        activity.runOnUiThread(new BackFlipRunnable(this, 0));
    }
}
