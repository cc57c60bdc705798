// Stand-in for WorkManager's WorkSpec (library internal, never run by the app).
package workmodel;

public class WorkSpec {
    public String id;
    public WorkConstraints constraints;
}
