/* Stand-in for WorkManager's retry result as library-internal code names it. */
package androidx.work;

public class l_2 {
}
