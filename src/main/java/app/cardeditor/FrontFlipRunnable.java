/*
 * Front-side counterpart of the delayed reveal. Phase 0 posts phase 1 to the activity's handler
 * after 2000 ms. If the editor is still on the front side, phase 1 shows the front card and the
 * actions layout, hides the progress bar and clears pending1, which EditCardClickListener checks
 * when the user returns to the front tab.
 */
package app.cardeditor;

import android.view.View;

import com.melbenia.businesscard.Cartao.EditarCartaoActivity;

public final class FrontFlipRunnable implements Runnable {
    public final int phase;
    public final FrontJsInterface host;

    public FrontFlipRunnable(FrontJsInterface frontJsInterface, int i) {
        this.phase = i;
        this.host = frontJsInterface;
    }

    @Override
    public final void run() {
        switch (this.phase) {
            case 0:
                FrontJsInterface host = this.host;
                host.activity.handler.postDelayed(new FrontFlipRunnable(host, 1), 2000L);
                return;
            default:
                EditarCartaoActivity activity = this.host.activity;
                if (activity.side.equals("frente")) {
                    activity.binding.frontCard.setVisibility(View.VISIBLE);
                    activity.binding.progressBar.setVisibility(View.GONE);
                    activity.binding.actionsLayout.setVisibility(View.VISIBLE);
                    activity.prefs.putBoolean("pending1", false);
                    System.out.println("terminou 1");
                    return;
                }
                return;
        }
    }
}
