/* Stand-in for WorkManager's failure result as library-internal code names it. */
package androidx.work;

public class k_2 {
}
