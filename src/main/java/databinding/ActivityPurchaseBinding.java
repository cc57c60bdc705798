package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;

/** Views of activity_purchase, the paywall. */
public final class ActivityPurchaseBinding {
    public final LinearLayout root;
    public final LinearLayout annualOptionLayout;
    public final MaterialButton closeButton;
    public final MaterialButton purchaseButton;
    public final LinearLayout weeklyOption;
    public final LinearLayout weeklyInfoLayout;
    public final LinearLayout defaultInfoLayout;
    public final LinearLayout trialLayout;
    public final TextView labelText;
    public final MaterialSwitch purchaseSwitch;
    public final TextView descriptionText;
    public final TextView termsText;
    public final TextView annualPriceText;
    public final TextView weeklyPriceText;
    public final TextView periodText;

    /**
     * Arguments follow the field order, and many share a type. A swapped pair of the same type
     * still compiles and binds the wrong view.
     */
    public ActivityPurchaseBinding(LinearLayout root, LinearLayout annualOptionLayout,
            MaterialButton closeButton, MaterialButton purchaseButton, LinearLayout weeklyOption,
            LinearLayout weeklyInfoLayout, LinearLayout defaultInfoLayout, LinearLayout trialLayout, TextView labelText,
            MaterialSwitch purchaseSwitch, TextView descriptionText, TextView termsText,
            TextView annualPriceText, TextView weeklyPriceText, TextView periodText) {
        this.root = root;
        this.annualOptionLayout = annualOptionLayout;
        this.closeButton = closeButton;
        this.purchaseButton = purchaseButton;
        this.weeklyOption = weeklyOption;
        this.weeklyInfoLayout = weeklyInfoLayout;
        this.defaultInfoLayout = defaultInfoLayout;
        this.trialLayout = trialLayout;
        this.labelText = labelText;
        this.purchaseSwitch = purchaseSwitch;
        this.descriptionText = descriptionText;
        this.termsText = termsText;
        this.annualPriceText = annualPriceText;
        this.weeklyPriceText = weeklyPriceText;
        this.periodText = periodText;
    }

    public View getRoot() {
        return root;
    }
}
