package bindings;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/** Views of the onboarding's model showcase (layout onb_lista_modelo). */
public final class ListaModeloBinding {
    public final LinearLayout listContainer;
    public final RecyclerView listView;

    public ListaModeloBinding(LinearLayout listContainer, RecyclerView listView) {
        this.listContainer = listContainer;
        this.listView = listView;
    }

    /**
     * The root is the container itself, and the list view sits inside it.
     */
    public LinearLayout getRoot() {
        return listContainer;
    }
}
