package app.tasks;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Logs the outcome of a background Firebase task; kind 10 is the messaging topic subscription.
 */
public final class TaskCompleteListener implements OnCompleteListener {
    public final int kind;

    public TaskCompleteListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        // The outcome is only logged here. Nothing else reacts to a failure.
        Log.i("MyLog - Splash", "task " + kind + (task.isSuccessful() ? " ok" : " failed: " + task.getException()));
    }
}
