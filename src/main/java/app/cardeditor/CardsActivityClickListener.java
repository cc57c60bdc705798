/*
 * Click listener for the card list screen whose action code picks the response: 0 acts like the
 * back button, 1 opens PurchaseActivity, and 2 and every other code open the activity's name
 * dialog.
 */
package app.cardeditor;

import android.content.Intent;
import android.view.View;

import com.melbenia.businesscard.Cartao.CartoesActivity;
import com.melbenia.businesscard.PremiumNovo.PurchaseActivity;

public final class CardsActivityClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so several buttons can share this class with different codes.
     */
    public final int action;
    public final CartoesActivity activity;

    public CardsActivityClickListener(CartoesActivity activity, int i) {
        action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CartoesActivity activity = this.activity;
        switch (action) {
            case 0: {
                activity.onBackPressed();
                return;
            }
            case 1: {
                activity.getClass();
                activity.startActivity(new Intent(activity, PurchaseActivity.class));
                return;
            }
            case 2: {
                activity.showNameDialog();
                return;
            }
            // Any code above 2 behaves exactly like 2.
            default: {
                activity.showNameDialog();
                return;
            }
        }
    }
}
