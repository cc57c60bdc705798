package app.listeners;

import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;

import com.melbenia.businesscard.EscolherLogotipoActivity;

import imageload.ImageLoadListener;

/**
 * Both types do the same thing: the progress bar is hidden whether the load succeeds or fails, so
 * it never stays spinning.
 */
public final class ImageLoadCallback implements ImageLoadListener {
    public final int type;
    public final EscolherLogotipoActivity activity;

    public ImageLoadCallback(EscolherLogotipoActivity escolherLogotipoActivity, int i) {
        this.type = i;
        this.activity = escolherLogotipoActivity;
    }

    @Override
    public final void onReady(Object obj) {
        EscolherLogotipoActivity escolherLogotipoActivity = this.activity;
        // The drawable is cast but not used; on success the image view is expected to display it
        // already.
        Drawable drawable = (Drawable) obj;
        switch (this.type) {
            case 0:
                System.out.println("ready");
                ((ProgressBar) escolherLogotipoActivity.binding.progressBar).setVisibility(8);
                return;
            default:
                System.out.println("ready");
                ((ProgressBar) escolherLogotipoActivity.binding.progressBar).setVisibility(8);
                return;
        }
    }

    @Override
    public final void onFailed() {
        int i = this.type;
        EscolherLogotipoActivity escolherLogotipoActivity = this.activity;
        switch (i) {
            case 0:
                System.out.println("fail");
                ((ProgressBar) escolherLogotipoActivity.binding.progressBar).setVisibility(8);
                return;
            default:
                System.out.println("fail");
                ((ProgressBar) escolherLogotipoActivity.binding.progressBar).setVisibility(8);
                return;
        }
    }
}
