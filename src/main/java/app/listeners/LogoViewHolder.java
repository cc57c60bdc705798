/*
 * Keeps the views of one logo row so that binding does not search the layout again.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public final class LogoViewHolder extends RecyclerView.ViewHolder {
    public final ImageView logoImage;
    public final MaterialCardView cardView;
    public final ProgressBar progressBar;
    public final ImageView premiumBadge;

    public LogoViewHolder(View view) {
        super(view);
        // findViewById returns null if the inflated layout lacks the id, so the row layout must
        // contain all four views.
        this.logoImage = (ImageView) view.findViewById(2131231069);
        this.cardView = (MaterialCardView) view.findViewById(2131231092);
        this.progressBar = (ProgressBar) view.findViewById(2131231129);
        this.premiumBadge = (ImageView) view.findViewById(2131231058);
    }
}
