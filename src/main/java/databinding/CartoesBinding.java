package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * The views of the card list screen (layout activity_cartoes).
 */
public final class CartoesBinding {
	public final CoordinatorLayout rootView;
	public final ImageView premiumBanner;
	public final MaterialButton actionButton;
	public final LinearLayout cardsLayout;
	public final LinearLayout emptyLayout;
	public final MaterialButton emptyStateButton;
	public final RecyclerView cardsList;
	public final MaterialToolbar toolbar;

	/**
	 * Arguments are stored in the order given. Several share a type: two LinearLayouts and two
	 * MaterialButtons. Swapped arguments still compile and bind the wrong view.
	 */
	public CartoesBinding(CoordinatorLayout rootView, ImageView premiumBanner, MaterialButton actionButton,
			LinearLayout cardsLayout, LinearLayout emptyLayout, MaterialButton emptyStateButton,
			RecyclerView cardsList, MaterialToolbar toolbar) {
		this.rootView = rootView;
		this.premiumBanner = premiumBanner;
		this.actionButton = actionButton;
		this.cardsLayout = cardsLayout;
		this.emptyLayout = emptyLayout;
		this.emptyStateButton = emptyStateButton;
		this.cardsList = cardsList;
		this.toolbar = toolbar;
	}

	/**
	 * Returns the same object as the public rootView field.
	 */
	public CoordinatorLayout getRoot() {
		return rootView;
	}
}
