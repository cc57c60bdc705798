package databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * The views of the model grid screen (layout activity_escolher_modelo).
 */
public final class EscolherModeloBinding {
    public final CoordinatorLayout rootView;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    /**
     * Stores the three views as given, without checks. getRoot returns the same object as
     * rootView.
     */
    public EscolherModeloBinding(CoordinatorLayout rootView, RecyclerView recyclerView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
