package app.listeners;

import app.scanner.ActionRunnable;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.melbenia.businesscard.MainActivity;

/** Fetches the back side of the finished card once the user's token is ready. */
public final class BackSideListener implements OnCompleteListener {
    public final MainActivity activity;

    public BackSideListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        // The fetch runs on its own thread because Task listeners added without an executor run on
        // the main thread. ActionRunnable kind 5 receives the finished token task.
        if (task.isSuccessful()) {
            new Thread(new ActionRunnable(5, this, task)).start();
        } else {
            System.out.println("error task");
            activity.showLoadError();
        }
    }
}
