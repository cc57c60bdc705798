/* Stand-in for WorkManager's delegate-future listener (library internal that the app never runs). */
package tasks;

public class IndexedRunnable implements Runnable {
    public IndexedRunnable(int kind, Object target, Object arg) {}

    @Override
    public void run() {}
}
