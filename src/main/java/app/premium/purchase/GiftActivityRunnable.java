/*
 * Runs one of two steps on the gift screen, chosen by mode. Mode 0 plays the three gift animations
 * backwards and starts a pulse-fade on each of the three gift views. Any other value moves on to
 * the annual promo purchase screen and finishes the gift activity after starting it, so back does
 * not return to the gift screen.
 */
package app.premium.purchase;

import android.content.Intent;

import com.melbenia.businesscard.PremiumNovo.GiftActivity;
import com.melbenia.businesscard.PremiumNovo.PurchaseAnnualPromoActivity;

public final class GiftActivityRunnable implements Runnable {
    public final int mode;

    public final GiftActivity activity;

    public GiftActivityRunnable(GiftActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                activity.reverseAnimation(activity.views.firstAnimation);
                activity.reverseAnimation(activity.views.secondAnimation);
                activity.reverseAnimation(activity.views.thirdAnimation);

                GiftActivity.pulseFade(activity.views.firstGift);
                GiftActivity.pulseFade(activity.views.secondGift);
                GiftActivity.pulseFade(activity.views.thirdGift);
                break;
            default:
                Intent intent = new Intent(activity, PurchaseAnnualPromoActivity.class);
                activity.startActivity(intent);
                activity.finish();
                break;
        }
    }
}
