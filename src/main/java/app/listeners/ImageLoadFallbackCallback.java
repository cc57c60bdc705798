package app.listeners;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;

import imageload.ImageLoadListener;

import recycler.BaseViewHolder;

/**
 * Type 0 is for logo rows that receive a PictureDrawable; any other type is for model rows.
 */
public final class ImageLoadFallbackCallback implements ImageLoadListener {
    public final int type;
    public final BaseViewHolder holder;

    public ImageLoadFallbackCallback(BaseViewHolder viewHolder, int i) {
        this.type = i;
        this.holder = viewHolder;
    }

    @Override
    public final void onReady(Object obj) {
        PictureDrawable pictureDrawable;
        switch (this.type) {
            case 0:
                pictureDrawable = (PictureDrawable) obj;
                LogoViewHolder logoViewHolder = (LogoViewHolder) this.holder;
                logoViewHolder.progressBar.setVisibility(8);
                // Layer type 1 is LAYER_TYPE_SOFTWARE. A PictureDrawable, as produced for SVG
                // logos, may not draw under hardware acceleration.
                logoViewHolder.logoImage.setLayerType(1, null);
                return;
            default:
                Drawable drawable = (Drawable) obj;
                ((ModeloViewHolder) this.holder).progressBar.setVisibility(8);
                return;
        }
    }

    @Override
    public final void onFailed() {
        int i = this.type;
        BaseViewHolder viewHolder = this.holder;
        switch (i) {
            case 0:
                ((LogoViewHolder) viewHolder).progressBar.setVisibility(8);
                return;
            default:
                ((ModeloViewHolder) viewHolder).progressBar.setVisibility(8);
                return;
        }
    }
}
