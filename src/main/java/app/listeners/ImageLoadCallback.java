/*
 * Listens to a Glide image request on the logo screen and hides the activity's progress bar once
 * the request ends, whether it succeeds or fails. Glide calls the two RequestListener methods,
 * which delegate to onReady and onFailed. Both branches of those methods behave the same, printing
 * a marker line and setting the bar to GONE.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.melbenia.businesscard.EscolherLogotipoActivity;

public final class ImageLoadCallback implements RequestListener<Drawable> {
    public final int type;
    public final EscolherLogotipoActivity activity;

    public ImageLoadCallback(EscolherLogotipoActivity escolherLogotipoActivity, int i) {
        this.type = i;
        this.activity = escolherLogotipoActivity;
    }

    // Returning false lets Glide still set the image or the error placeholder itself.
    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
            boolean isFirstResource) {
        onReady(resource);
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        onFailed();
        return false;
    }

    /**
     * The loaded drawable is cast but not used; only the progress bar changes, so the image itself
     * still reaches the view through Glide.
     */
    public final void onReady(Object obj) {
        EscolherLogotipoActivity escolherLogotipoActivity = this.activity;
        Drawable drawable = (Drawable) obj;
        switch (this.type) {
            case 0:
                System.out.println("ready");
                // GONE removes the bar from layout as well as hiding it.
                escolherLogotipoActivity.binding.progressBar.setVisibility(View.GONE);
                return;
            default:
                System.out.println("ready");
                escolherLogotipoActivity.binding.progressBar.setVisibility(View.GONE);
                return;
        }
    }

    /**
     * The failure path must also hide the bar, or the spinner would stay visible over the error
     * placeholder with no later callback to remove it.
     */
    public final void onFailed() {
        int i = this.type;
        EscolherLogotipoActivity escolherLogotipoActivity = this.activity;
        switch (i) {
            case 0:
                System.out.println("fail");
                escolherLogotipoActivity.binding.progressBar.setVisibility(View.GONE);
                return;
            default:
                System.out.println("fail");
                escolherLogotipoActivity.binding.progressBar.setVisibility(View.GONE);
                return;
        }
    }
}
