package app.cardeditor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of one card list row, looked up once when the holder is created.
 */
public final class CardViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;
    public final MaterialCardView cardView;
    public final ImageView previewImage;
    public final TextView footerText;

    public CardViewHolder(View view) {
        super(view);
        this.titleText = (TextView) view.findViewById(2131231427);
        this.subtitleText = (TextView) view.findViewById(2131231381);
        this.detailText = (TextView) view.findViewById(2131231471);
        this.cardView = (MaterialCardView) view.findViewById(2131231092);
        this.previewImage = (ImageView) view.findViewById(2131230849);
        this.footerText = (TextView) view.findViewById(2131231211);
    }
}
