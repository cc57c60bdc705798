/* Stand-in for WorkManager's WorkSpec (library internal that the app never runs). */
package workmodel;

public class WorkSpec {
}
