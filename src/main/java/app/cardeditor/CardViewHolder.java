/*
 * RecyclerView holder for one card row that looks up its six child views once, when the holder is
 * created, so binding code can reuse them; optionsButton is the anchor for the popup that
 * CardActionListener opens.
 */
package app.cardeditor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleText;
    public final TextView jobTitleText;
    public final TextView updatedText;
    public final MaterialCardView cardView;
    public final ImageView optionsButton;
    public final TextView cardNameText;

    /**
     * Each lookup is cast to a fixed widget type, so the row layout must contain all six ids with
     * matching view types.
     */
    public CardViewHolder(View view) {
        super(view);
        this.titleText = (TextView) view.findViewById(2131231427);
        this.jobTitleText = (TextView) view.findViewById(2131231381);
        this.updatedText = (TextView) view.findViewById(2131231471);
        this.cardView = (MaterialCardView) view.findViewById(2131231092);
        this.optionsButton = (ImageView) view.findViewById(2131230849);
        this.cardNameText = (TextView) view.findViewById(2131231211);
    }
}
