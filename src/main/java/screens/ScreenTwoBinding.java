package screens;

import android.widget.ImageView;
import android.widget.ScrollView;

/** Views of the onboarding's third step (layout onb_screen_two). */
public final class ScreenTwoBinding {
    public final ScrollView root;
    public final ImageView imgIphone;
    public final ImageView imgAppTela;
    public final ImageView imgAppPrint2;
    public final ImageView imgAppPrint;
    public final ImageView imgAppIcone;

    /**
     * All five images are ImageViews, and imgAppPrint2 comes before imgAppPrint. Keep the
     * arguments in exactly this order.
     */
    public ScreenTwoBinding(ScrollView root, ImageView imgIphone, ImageView imgAppTela, ImageView imgAppPrint2,
            ImageView imgAppPrint, ImageView imgAppIcone) {
        this.root = root;
        this.imgIphone = imgIphone;
        this.imgAppTela = imgAppTela;
        this.imgAppPrint2 = imgAppPrint2;
        this.imgAppPrint = imgAppPrint;
        this.imgAppIcone = imgAppIcone;
    }

    public ScrollView getRoot() {
        return root;
    }
}
