package app.sync

import coroutines.CancellableContinuationWithOwner
import coroutines.MutexImpl

/**
 * Cancellation callback of a lock waiter. Kind 0 unlocks on behalf of the waiter's owner;
 * any other kind first stores that owner on the lock and then unlocks.
 */
class CancelHandler(
    val mutex: MutexImpl,
    val waiter: CancellableContinuationWithOwner,
    val kind: Int
) : (Throwable?) -> Unit {
    override fun invoke(ignored: Throwable?) {
        when (kind) {
            0 -> {
                val owner = waiter.b
                mutex.c(owner)
            }
            else -> {
                val owner = waiter.b
                // Other kinds store the waiter's owner on the lock before the unlock call; kind 0
                // skips that step.
                MutexImpl.h.set(mutex, owner)
                mutex.c(waiter.b)
            }
        }
    }
}
