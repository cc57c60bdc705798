/*
 * Maps a tap on one of the three gift options to GiftActivity.animateReveal with that option's
 * index: mode 0 gives 0, mode 1 gives 1, and any other mode gives 2. The activity comes from the
 * ActivityRef holder's target.
 */
package app.premium.purchase;

import android.view.View;

import com.melbenia.businesscard.PremiumNovo.GiftActivity;
import helpers.ActivityRef;

public final class GiftOptionClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivityRef holder;

    public GiftOptionClickListener(ActivityRef holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }
    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // holder.target must be a GiftActivity, otherwise this cast throws
                // ClassCastException; the same holds for the other two branches.
                GiftActivity.animateReveal((GiftActivity) holder.target, 0);
                break;
            case 1:
                GiftActivity.animateReveal((GiftActivity) holder.target, 1);
                break;
            default:
                GiftActivity.animateReveal((GiftActivity) holder.target, 2);
        }
    }
}
