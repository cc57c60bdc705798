// Stand-in for WorkManager's Constraints as a WorkSpec holds them (library internal, never run by the app).
package workmodel;

public class WorkConstraints {
    public boolean requiresCharging;
    public boolean requiresBatteryNotLow;
    public boolean requiresStorageNotLow;
    public int requiredNetworkType;
}
