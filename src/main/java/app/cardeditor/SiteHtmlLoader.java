/*
 * Fetches the card model's template for one side and prepares it for display, running on a worker
 * thread that TokenCompleteListener starts because the HTTP call blocks. It copies the ID token
 * from the finished task into the static EditarCartaoActivity.currentIdToken and posts the token,
 * model id and side to SITE_URL. It then rewrites the returned HTML so its script, backgrounds and
 * logo placeholder point at server URLs carrying the token, or at an inline data URI.
 * SiteHtmlDisplayTask receives the result on the UI thread; any exception calls showLoadError
 * there instead.
 */
package app.cardeditor;

import app.config.ServerConfig;

import android.util.Base64;

import com.melbenia.businesscard.Cartao.EditarCartaoActivity;
import com.melbenia.businesscard.Entidades.Cartao;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.GetTokenResult;

import java.nio.charset.StandardCharsets;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class SiteHtmlLoader implements Runnable {
    public final int side;
    public final EditarCartaoActivity activity;
    /**
     * TokenCompleteListener passes the task only after it completed successfully, so getResult
     * returns at once here.
     */
    public final Task tokenTask;

    public SiteHtmlLoader(EditarCartaoActivity activity, Task task, int i) {
        this.side = i;
        this.activity = activity;
        this.tokenTask = task;
    }

    @Override
    public final void run() {
        // Starts empty so that getIdModelo() + str turns the model id into text for the form, then
        // holds the logo source; if the logo type matches none of the three kinds, the placeholder
        // is replaced with an empty string.
        String str = "";
        EditarCartaoActivity activity = this.activity;
        Task tokenTask = this.tokenTask;
        switch (this.side) {
            case 0: {
                activity.getClass();
                try {
                    // The token goes into a static field shared by both sides, so whichever loader
                    // runs last leaves its token there.
                    EditarCartaoActivity.currentIdToken = ((GetTokenResult) tokenTask.getResult()).getToken();
                    OkHttpClient okHttpClient = new OkHttpClient();
                    FormBody.Builder builder = new FormBody.Builder();
                    builder.add("idToken", EditarCartaoActivity.currentIdToken);
                    builder.add("id", activity.cartao.getIdModelo() + str);
                    builder.add("side", "front");
                    FormBody formBody = builder.build();
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url(ServerConfig.SITE_URL);
                    requestBuilder.method("POST", formBody);
                    Request request = requestBuilder.build();
                    // execute() blocks until the server answers, which is why this code runs off
                    // the UI thread.
                    Response response = okHttpClient.newCall(request).execute();
                    String html = response.body().string();
                    response.close();
                    // A stored base64 PNG becomes a PNG data URI. A library logo becomes a
                    // LOGO_URL request carrying the token and the library id. A local SVG is
                    // base64-encoded from its UTF-8 text into an SVG data URI.
                    if (activity.cartao.getLogoType() == Cartao.LOGO_TYPE_BASE64) {
                        StringBuilder sb = new StringBuilder("data:image/png;base64, ");
                        sb.append(activity.cartao.getLogoBase64());
                        str = sb.toString();
                    } else if (activity.cartao.getLogoType() == Cartao.LOGO_TYPE_LIBRARY) {
                        StringBuilder sb = new StringBuilder(ServerConfig.LOGO_URL + "?idToken=");
                        sb.append(EditarCartaoActivity.currentIdToken);
                        sb.append("&id=");
                        sb.append(activity.cartao.getLogoLibraryID());
                        str = sb.toString();
                    } else if (activity.cartao.getLogoType() == Cartao.LOGO_TYPE_LOCAL_SVG) {
                        str = "data:image/svg+xml;base64, " + Base64.encodeToString(activity.cartao.getLogoLocalSVG().getBytes(StandardCharsets.UTF_8), 0);
                    }
                    // Point the template's relative assets and logo placeholder at absolute sources
                    activity.runOnUiThread(new SiteHtmlDisplayTask(activity, html.replace("../color.js", ServerConfig.JS_URL + "?idToken=" + EditarCartaoActivity.currentIdToken).replace("bg_front.svg", ServerConfig.BACKGROUND_URL + "?idToken=" + EditarCartaoActivity.currentIdToken + "&id=" + activity.cartao.getIdModelo() + "&side=front&type=svg").replace("bg_front.jpg", ServerConfig.BACKGROUND_URL + "?idToken=" + EditarCartaoActivity.currentIdToken + "&id=" + activity.cartao.getIdModelo() + "&side=front&type=jpg").replace("https://placehold.co/650x650", str), 0));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.runOnUiThread(activity::showLoadError);
                    return;
                }
            }
            // Same steps for the back side: the form sends side=back, the rewrite targets
            // bg_back.svg and bg_back.jpg with side=back in their URLs, and the page is passed on
            // with side 1.
            default: {
                activity.getClass();
                try {
                    EditarCartaoActivity.currentIdToken = ((GetTokenResult) tokenTask.getResult()).getToken();
                    OkHttpClient okHttpClient = new OkHttpClient();
                    FormBody.Builder builder = new FormBody.Builder();
                    builder.add("idToken", EditarCartaoActivity.currentIdToken);
                    builder.add("id", activity.cartao.getIdModelo() + str);
                    builder.add("side", "back");
                    FormBody formBody = builder.build();
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url(ServerConfig.SITE_URL);
                    requestBuilder.method("POST", formBody);
                    Request request = requestBuilder.build();
                    Response response = okHttpClient.newCall(request).execute();
                    String html = response.body().string();
                    response.close();
                    if (activity.cartao.getLogoType() == Cartao.LOGO_TYPE_BASE64) {
                        StringBuilder sb = new StringBuilder("data:image/png;base64, ");
                        sb.append(activity.cartao.getLogoBase64());
                        str = sb.toString();
                    } else if (activity.cartao.getLogoType() == Cartao.LOGO_TYPE_LIBRARY) {
                        StringBuilder sb = new StringBuilder(ServerConfig.LOGO_URL + "?idToken=");
                        sb.append(EditarCartaoActivity.currentIdToken);
                        sb.append("&id=");
                        sb.append(activity.cartao.getLogoLibraryID());
                        str = sb.toString();
                    } else if (activity.cartao.getLogoType() == Cartao.LOGO_TYPE_LOCAL_SVG) {
                        str = "data:image/svg+xml;base64, " + Base64.encodeToString(activity.cartao.getLogoLocalSVG().getBytes(StandardCharsets.UTF_8), 0);
                    }
                    // Point the template's relative assets and logo placeholder at absolute sources
                    activity.runOnUiThread(new SiteHtmlDisplayTask(activity, html.replace("../color.js", ServerConfig.JS_URL + "?idToken=" + EditarCartaoActivity.currentIdToken).replace("bg_back.svg", ServerConfig.BACKGROUND_URL + "?idToken=" + EditarCartaoActivity.currentIdToken + "&id=" + activity.cartao.getIdModelo() + "&side=back&type=svg").replace("bg_back.jpg", ServerConfig.BACKGROUND_URL + "?idToken=" + EditarCartaoActivity.currentIdToken + "&id=" + activity.cartao.getIdModelo() + "&side=back&type=jpg").replace("https://placehold.co/650x650", str), 1));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.runOnUiThread(activity::showLoadError);
                    return;
                }
            }
        }
    }
}
