package app.listeners;

import R1.C0_2;
import R1.L0_2;
import R1.s0_2;

import android.app.Activity;
import android.graphics.drawable.PictureDrawable;

import com.melbenia.businesscard.EscolherLogotipoActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.GetTokenResult;

import java.io.ByteArrayInputStream;

import ui.UiTask;

/**
 * Fetches a logo with the auth token on a background thread and, on success, parses the SVG text
 * into a drawable.
 */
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
            ResultHandler handler = new ResultHandler();
            // The thread starts before the callbacks are set on the handler, so they must be in
            // place before the background work reports back.
            new Thread(new BackgroundTaskRunnable(activity, token, handler, 0)).start();
            handler.callback = new LogoLoadListener(activity);
            handler.errorCallback = new ResultHandler();
        } else {
            System.out.println("error task");
        }
    }

    @Override
    public void onSuccess(Object object) {
        Activity activity = this.activity;
        System.out.println("result: " + object);
        // A null result or an SVG that fails to parse leaves the view unchanged.
        if (object != null) {
            String content = (String) object;
            s0_2 svg;
            try {
                // getBytes uses the platform default charset.
                svg = new L0_2().f(new ByteArrayInputStream(content.getBytes()));
            }
            catch (C0_2 parseError) {
                parseError.printStackTrace();
                svg = null;
            }
            if (svg != null) {
                PictureDrawable drawable = new PictureDrawable(svg.c());
                // The drawable is applied on the UI thread because this callback may arrive from
                // the background thread.
                activity.runOnUiThread(new UiTask(2, activity, drawable));
            }
        }
    }
}
