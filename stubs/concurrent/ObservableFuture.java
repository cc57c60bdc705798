/* Stand-in for WorkManager's SettableFuture (library internal that the app never runs). */
package concurrent;

import java.util.concurrent.Executor;

public class ObservableFuture {
    public void addListener(Runnable listener, Executor executor) {}

    public boolean i(Object value) {
        return false;
    }
}
