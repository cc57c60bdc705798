package content;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bindings.ListaModeloBinding;

import com.google.android.material.button.MaterialButton;

import screens.ScreenOneBinding;
import screens.ScreenTwoBinding;

/** Views of the onboarding screen (layout onb_content_screen) with its three included steps. */
public final class ContentBinding {
    public final LinearLayout root;
    public final MaterialButton nextButton;
    public final View skipButton;
    public final RelativeLayout btnSkipContainer;
    /**
     * Each included step layout comes with its own binding.
     */
    public final ListaModeloBinding listBinding;
    public final ScreenOneBinding screenOneBinding;
    public final ScreenTwoBinding screenTwoBinding;
    public final View dotOne;
    public final View dotTwo;
    public final TextView titleText;
    public final TextView linkText;

    /**
     * This wraps views that are already inflated and looks none up itself, so the caller must pass
     * each one.
     */
    public ContentBinding(LinearLayout root, MaterialButton nextButton, View skipButton, RelativeLayout btnSkipContainer,
            ListaModeloBinding listBinding, ScreenOneBinding screenOneBinding, ScreenTwoBinding screenTwoBinding,
            View dotOne, View dotTwo, TextView titleText, TextView linkText) {
        this.root = root;
        this.nextButton = nextButton;
        this.skipButton = skipButton;
        this.btnSkipContainer = btnSkipContainer;
        this.listBinding = listBinding;
        this.screenOneBinding = screenOneBinding;
        this.screenTwoBinding = screenTwoBinding;
        this.dotOne = dotOne;
        this.dotTwo = dotTwo;
        this.titleText = titleText;
        this.linkText = linkText;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
