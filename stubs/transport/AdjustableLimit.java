/* Stand-in for gRPC's adjustable limit with its logger (library internal that the app never runs). */
package transport;

import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

public class AdjustableLimit {
    public static Logger logger;
    public AtomicLong value;
    public String name;
}
