package app.sync

import coroutines.SemaphoreImpl
import datastore.Final
import datastore.SingleProcessDataStore
import defaults.DefaultSupplier
import kotlin.coroutines.Continuation

/**
 * Single-argument callback whose behaviour is chosen by [kind]; [target] is the object it acts on.
 */
class DispatchFunction(val target: Any?, val kind: Int) : (Any?) -> Any? {

    /** Kind 3 over the shared default supplier. */
    constructor() : this(DefaultSupplier.a, 3)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                (target as SemaphoreImpl).e()
                return Unit
            }
            // Element formatter for a collection's string form; the collection itself is not expanded.
            1 -> return if (arg === target as AbstractCollection<*>) "(this Collection)" else arg.toString()
            2 -> {
                val error = arg as Throwable?
                if (error != null) {
                    (target as SingleProcessDataStore).m.c(Final(error))
                }
                // The path entry is removed from SingleProcessDataStore.p under SingleProcessDataStore.q whether or not an error was
                // passed on above.
                val lock = SingleProcessDataStore.q
                val store = target as SingleProcessDataStore
                synchronized(lock) {
                    SingleProcessDataStore.p.remove(store.b().absolutePath)
                }
                return Unit
            }
            3 -> return (target as () -> Any?).invoke()
            4 -> {
                val range = arg as IntRange
                val text = target as CharSequence
                // IntRange.last is inclusive but subSequence's end is exclusive, so 2..4 over
                // "abcdef" yields "cde".
                val end = range.last + 1
                return text.subSequence(range.first, end).toString()
            }
            else -> {
                // The continuation is resumed with Unit and that same Unit is returned.
                val done = Unit
                (target as Continuation<Unit>).resumeWith(Result.success(done))
                return done
            }
        }
    }
}
