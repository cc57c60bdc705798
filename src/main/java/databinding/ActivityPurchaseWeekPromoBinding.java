package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;

/** Views of activity_purchase_week_promo. */
public final class ActivityPurchaseWeekPromoBinding {
    public final LinearLayout root;
    public final MaterialButton closeButton;
    public final MaterialButton purchaseButton;
    public final FrameLayout promoLayout;
    public final TextView discountText;
    public final TextView termsText;
    public final TextView priceText;

    /**
     * The order is discountText, termsText, priceText, so price comes after terms. Same-typed
     * arguments swapped here still compile.
     */
    public ActivityPurchaseWeekPromoBinding(LinearLayout root, MaterialButton closeButton,
            MaterialButton purchaseButton, FrameLayout promoLayout, TextView discountText,
            TextView termsText, TextView priceText) {
        this.root = root;
        this.closeButton = closeButton;
        this.purchaseButton = purchaseButton;
        this.promoLayout = promoLayout;
        this.discountText = discountText;
        this.termsText = termsText;
        this.priceText = priceText;
    }

    public View getRoot() {
        return root;
    }
}
