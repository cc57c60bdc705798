/*
 * Holds the views of one template model row, looked up once when the row is inflated so that
 * binding does not search the layout again.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melbenia.businesscard.R;
import com.google.android.material.card.MaterialCardView;

public final class ModelViewHolder extends RecyclerView.ViewHolder
{
	public final ImageView thumbnail;
	public final MaterialCardView card;
	/**
	 * Not set by the adapter itself; it is reachable through the holder passed to
	 * ImageLoadFallbackCallback.
	 */
	public final ProgressBar progressBar;
	public final TextView titleText;
	/**
	 * Both badges are shown or hidden by CardListAdapter on every bind, since rows are recycled.
	 */
	public final ImageView freeBadge;
	public final ImageView trendingBadge;

	public ModelViewHolder(View itemView)
	{
		super(itemView);

		this.thumbnail = itemView.findViewById(R.id.modelThumbnail);
		this.card = itemView.findViewById(R.id.mainCardView);
		this.progressBar = itemView.findViewById(R.id.thumbnailProgress);
		this.titleText = itemView.findViewById(R.id.cardTitleText);
		this.freeBadge = itemView.findViewById(R.id.freeFlag);
		this.trendingBadge = itemView.findViewById(R.id.trendingFlag);
	}
}
