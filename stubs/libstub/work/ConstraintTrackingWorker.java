/* Stand-in for WorkManager's ConstraintTrackingWorker internals (library internal that the app never runs). */
package libstub.work;

import android.content.Context;

import concurrent.ObservableFuture;
import workconstraints.ConstraintCallback;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;

public class ConstraintTrackingWorker implements ConstraintCallback {
    public static String f;
    public Object a;
    public Object b;
    public volatile boolean c;
    public ObservableFuture d;
    public ConstraintTrackingWorker e;

    public InputData getInputData() {
        return null;
    }

    public Factory getWorkerFactory() {
        return null;
    }

    public Context getApplicationContext() {
        return null;
    }

    public UUID getId() {
        return null;
    }

    public Object getTaskExecutor() {
        return null;
    }

    public Executor getBackgroundExecutor() {
        return null;
    }

    public ObservableFuture startWork() {
        return null;
    }

    @Override
    public void onConstraintsMet(List ids) {}

    public static class InputData {
        public String b(String key) {
            return null;
        }
    }

    public static class Factory {
        public ConstraintTrackingWorker a(Context context, String className, Object params) {
            return null;
        }
    }
}
