/* Stand-in for gRPC's limit-doubling task (library internal that the app never runs). */
package transport;

public class LimitIncrease {
    public long current;
    public Object limit;
}
