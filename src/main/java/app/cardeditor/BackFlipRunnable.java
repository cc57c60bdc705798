/*
 * Runnable for the back side of the card editor that delays the reveal of the back card. Phase 0
 * schedules phase 1 on the activity's handler 2000 ms later. Phase 1 shows the back card and the
 * actions layout, hides the progress bar and clears the stored pending2 flag.
 */
package app.cardeditor;

import android.view.View;

import com.melbenia.businesscard.Cartao.EditarCartaoActivity;

public final class BackFlipRunnable implements Runnable {
    public final int phase;
    public final BackJsInterface host;

    public BackFlipRunnable(BackJsInterface backJsInterface, int i) {
        this.phase = i;
        this.host = backJsInterface;
    }

    @Override
    public final void run() {
        switch (this.phase) {
            case 0:
                BackJsInterface backJsInterface = this.host;
                backJsInterface.activity.handler.postDelayed(new BackFlipRunnable(backJsInterface, 1), 2000L);
                return;
            default:
                EditarCartaoActivity editarCartaoActivity = this.host.activity;
                // The user may switch sides during the delay; if the editor is now on the front,
                // nothing is shown and pending2 stays set, so the back is treated as still
                // pending.
                if (editarCartaoActivity.side.equals("verso")) {
                    editarCartaoActivity.binding.backCard.setVisibility(View.VISIBLE);
                    editarCartaoActivity.binding.progressBar.setVisibility(View.GONE);
                    editarCartaoActivity.binding.actionsLayout.setVisibility(View.VISIBLE);
                    editarCartaoActivity.prefs.putBoolean("pending2", false);
                    System.out.println("terminou 2");
                    return;
                }
                return;
        }
    }
}
