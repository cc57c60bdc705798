/*
 * Click handler that recreates the splash activity, so its setup runs again from the start. The id
 * 0 case and the default both call recreate, so the id never changes the outcome.
 */
package app.premium.purchase;

import android.app.Activity;
import android.view.View;

import com.melbenia.businesscard.PremiumNovo.SplashActivity;

public final class SplashRecreateClickListener implements View.OnClickListener {
    public final int id;
    public final SplashActivity instance;

    public SplashRecreateClickListener(SplashActivity instance, int id) {
        this.id = id;
        this.instance = instance;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.instance;
        switch (this.id) {
            case 0:
                activity.recreate();
                break;
            default:
                activity.recreate();
        }

    }
}
