package databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * The views of the model grid screen (layout activity_escolher_modelo): b is the grid, c the toolbar.
 */
public final class EscolherModeloBinding {
    public final CoordinatorLayout rootView;
    public final RecyclerView b;
    public final MaterialToolbar c;

    public EscolherModeloBinding(CoordinatorLayout rootView, RecyclerView recyclerView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.b = recyclerView;
        this.c = toolbar;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
