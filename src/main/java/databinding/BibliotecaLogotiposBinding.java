package databinding;

import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

/** Views of the logo library (layout activity_biblioteca_logotipos). */
public final class BibliotecaLogotiposBinding {
    public final CoordinatorLayout root;
    public final MaterialToolbar toolbar;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;

    /**
     * Holds the views exactly as given. Nothing is looked up or checked here, so a null argument
     * stays null in its field.
     */
    public BibliotecaLogotiposBinding(CoordinatorLayout root, MaterialToolbar toolbar, RecyclerView recyclerView,
            ProgressBar progressBar) {
        this.root = root;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }

    public CoordinatorLayout getRoot() {
        return root;
    }
}
