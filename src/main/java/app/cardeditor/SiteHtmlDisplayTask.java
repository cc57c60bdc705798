/*
 * Runs on the UI thread to load template HTML prepared by SiteHtmlLoader into the front WebView
 * when side is 0, or into the back WebView otherwise.
 */
package app.cardeditor;

import app.config.ServerConfig;

import com.melbenia.businesscard.Cartao.EditarCartaoActivity;

public final class SiteHtmlDisplayTask implements Runnable {
    public final int side;
    public final EditarCartaoActivity activity;
    public final String html;

    public SiteHtmlDisplayTask(EditarCartaoActivity editarCartaoActivity, String str, int i) {
        this.side = i;
        this.activity = editarCartaoActivity;
        this.html = str;
    }

    @Override
    public final void run() {
        switch (this.side) {
            case 0:
                // SITE_URL as the base URL makes any relative references left in the HTML resolve
                // against the site; the null last argument sets no history URL.
                this.activity.binding.frontWebView.loadDataWithBaseURL(ServerConfig.SITE_URL, this.html, "text/html", "UTF-8", null);
                return;
            default:
                this.activity.binding.backWebView.loadDataWithBaseURL(ServerConfig.SITE_URL, this.html, "text/html", "UTF-8", null);
                return;
        }
    }
}
