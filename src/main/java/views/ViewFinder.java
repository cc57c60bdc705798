package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The screens' child-view lookup, handed on to androidx's ViewBindings (children only, never the root). */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
