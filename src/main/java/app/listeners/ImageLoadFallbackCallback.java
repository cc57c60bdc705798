/*
 * Listens to a Glide request that fills one RecyclerView row and hides that row's progress bar
 * when loading ends. Type 0 belongs to logo rows, where LogoListAdapter requests a
 * PictureDrawable. Any other type belongs to ModelViewHolder rows. The holder stored here has to
 * match the type, or the casts below throw ClassCastException.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

@SuppressWarnings("rawtypes")
public final class ImageLoadFallbackCallback implements RequestListener {
    public final int type;
    public final RecyclerView.ViewHolder holder;

    public ImageLoadFallbackCallback(RecyclerView.ViewHolder viewHolder, int i) {
        this.type = i;
        this.holder = viewHolder;
    }

    // Both return false, so Glide still sets the image or the error placeholder itself.
    @Override
    public final boolean onResourceReady(Object obj, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        onReady(obj);
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        onFailed();
        return false;
    }

    public final void onReady(Object obj) {
        PictureDrawable pictureDrawable;
        switch (this.type) {
            case 0:
                // Type 0 needs a PictureDrawable resource, which holds because LogoListAdapter
                // builds the request with as(PictureDrawable.class).
                pictureDrawable = (PictureDrawable) obj;
                LogoViewHolder logoViewHolder = (LogoViewHolder) this.holder;
                logoViewHolder.progressBar.setVisibility(View.GONE);
                // Besides hiding the bar, a ready logo also gets its image view's layer type
                // changed before returning.
                logoViewHolder.logoImage.setLayerType(1, null);
                return;
            default:
                Drawable drawable = (Drawable) obj;
                ((ModelViewHolder) this.holder).progressBar.setVisibility(View.GONE);
                return;
        }
    }

    public final void onFailed() {
        int i = this.type;
        RecyclerView.ViewHolder viewHolder = this.holder;
        switch (i) {
            // A failure only hides the bar; what the image view shows then is left to Glide's own
            // error handling.
            case 0:
                ((LogoViewHolder) viewHolder).progressBar.setVisibility(View.GONE);
                return;
            default:
                ((ModelViewHolder) viewHolder).progressBar.setVisibility(View.GONE);
                return;
        }
    }
}
