// Stand-in for kotlinx-coroutines' MutexImpl (library internal, never run by the app).
package F4;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class d_2 {
    public volatile Object owner;
    public static final AtomicReferenceFieldUpdater<d_2, Object> h =
            AtomicReferenceFieldUpdater.newUpdater(d_2.class, Object.class, "owner");

    public void c(Object owner) {
    }
}
