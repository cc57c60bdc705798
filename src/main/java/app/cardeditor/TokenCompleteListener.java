/*
 * Completion callback for the ID-token task. On success it starts a new thread running
 * SiteHtmlLoader with the finished task. On failure it prints a message and calls showLoadError.
 */
package app.cardeditor;

import com.melbenia.businesscard.Cartao.EditarCartaoActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TokenCompleteListener implements OnCompleteListener {
    public final int side;
    public final EditarCartaoActivity activity;

    public TokenCompleteListener(EditarCartaoActivity activity, int i) {
        this.side = i;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        EditarCartaoActivity activity = this.activity;
        switch (this.side) {
            case 0: {
                activity.getClass();
                // Side 0 starts the loader with side 1, which fetches and shows the back template;
                // the default branch starts it with side 0, the front.
                if (task.isSuccessful()) {
                    // A separate thread is needed because SiteHtmlLoader blocks on the network
                    // call.
                    new Thread(new SiteHtmlLoader(activity, task, 1)).start();
                    return;
                } else {
                    // A failed token task is logged and shown as a load error.
                    System.out.println("error task");
                    activity.showLoadError();
                    return;
                }
            }
            default: {
                activity.getClass();
                if (task.isSuccessful()) {
                    new Thread(new SiteHtmlLoader(activity, task, 0)).start();
                    return;
                } else {
                    System.out.println("error task");
                    activity.showLoadError();
                    return;
                }
            }
        }
    }
}
