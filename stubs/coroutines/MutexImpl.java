// Stand-in for kotlinx-coroutines' MutexImpl (library internal, never run by the app).
package coroutines;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class MutexImpl {
    public volatile Object owner;
    public static final AtomicReferenceFieldUpdater<MutexImpl, Object> h =
            AtomicReferenceFieldUpdater.newUpdater(MutexImpl.class, Object.class, "owner");

    public void c(Object owner) {
    }
}
