package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;

/** Views of activity_purchase_annual_promo. */
public final class ActivityPurchaseAnnualPromoBinding {
    public final LinearLayout root;
    public final MaterialButton closeButton;
    public final MaterialButton purchaseButton;
    public final FrameLayout promoLayout;
    public final FrameLayout offerLayout;
    public final TextView discountText;
    public final TextView priceText;
    public final TextView pricePerWeekText;

    /**
     * This takes views the caller found. Nothing is looked up or checked here, so a null argument
     * stays null.
     */
    public ActivityPurchaseAnnualPromoBinding(LinearLayout root, MaterialButton closeButton,
            MaterialButton purchaseButton, FrameLayout promoLayout, FrameLayout offerLayout,
            TextView discountText, TextView priceText, TextView pricePerWeekText) {
        this.root = root;
        this.closeButton = closeButton;
        this.purchaseButton = purchaseButton;
        this.promoLayout = promoLayout;
        this.offerLayout = offerLayout;
        this.discountText = discountText;
        this.priceText = priceText;
        this.pricePerWeekText = pricePerWeekText;
    }

    public View getRoot() {
        return root;
    }
}
