/*
 * Loads a logo for the logo picker in two stages: onComplete receives a Firebase ID-token task
 * and, on success, starts a BackgroundTaskRunnable thread with the token and a ResultChain whose
 * callback is a fresh LogoLoadListener. onSuccess, the ResultCallback side, takes a String of SVG
 * markup, renders it and hands the drawable to the UI thread. A failure at either stage ends in
 * ImageLoadCallback's onFailed.
 */
package app.listeners;

import android.app.Activity;
import android.graphics.drawable.PictureDrawable;

import app.scanner.ActionRunnable;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.melbenia.businesscard.EscolherLogotipoActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.GetTokenResult;

import java.io.ByteArrayInputStream;

public final class LogoLoadListener
implements OnCompleteListener,
ResultCallback {
    public final EscolherLogotipoActivity activity;

    public LogoLoadListener(EscolherLogotipoActivity act) {
        this.activity = act;
    }

    @Override
    public void onComplete(Task task) {
        EscolherLogotipoActivity activity = this.activity;
        if (task.isSuccessful()) {
            String token = ((GetTokenResult) task.getResult()).getToken();
            System.out.println("verificarItem");
            ResultChain handler = new ResultChain();
            // The callbacks are set before the thread starts, so they are in place when the
            // background work reports back.
            handler.callback = new LogoLoadListener(activity);
            handler.next = new ResultChain();
            new Thread(new BackgroundTaskRunnable(activity, token, handler, 0)).start();
        } else {
            System.out.println("error task");
            // This failure calls onFailed on whatever thread delivers the task, whereas onSuccess
            // posts its failure through runOnUiThread.
            new ImageLoadCallback(activity, 1).onFailed();
        }
    }

    @Override
    public void onSuccess(Object object) {
        Activity activity = this.activity;
        System.out.println("result: " + object);
        // A null result skips parsing and goes straight to the failure path.
        if (object != null) {
            String content = (String) object;
            SVG svg;
            try {
                // The string is turned into bytes with the platform default charset before
                // AndroidSVG parses it; a parse error leaves svg null and falls through to the
                // failure path.
                svg = SVG.getFromInputStream(new ByteArrayInputStream(content.getBytes()));
            }
            catch (SVGParseException parseError) {
                parseError.printStackTrace();
                svg = null;
            }
            if (svg != null) {
                // renderToPicture records the SVG once into a Picture that the drawable replays;
                // it is then passed to ActionRunnable with kind 2 on the UI thread.
                PictureDrawable drawable = new PictureDrawable(svg.renderToPicture());
                activity.runOnUiThread(new ActionRunnable(2, activity, drawable));
                return;
            }
        }
        // Nothing to show: the progress bar stops as after a failed image load.
        activity.runOnUiThread(new ImageLoadCallback(this.activity, 1)::onFailed);
    }
}
