package app.sync

import F4.i_2
import b0.G_2
import b0.j_2
import kotlin.coroutines.Continuation

/**
 * Single-argument callback whose behaviour is chosen by [kind]; [target] is the object it acts on.
 */
class DispatchFunction(val target: Any?, val kind: Int) : (Any?) -> Any? {

    /** Kind 3 over the shared default supplier. */
    constructor() : this(d.g_2.a, 3)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                (target as i_2).e()
                return Unit
            }
            // Element formatter for a collection's string form; the collection itself is not expanded.
            1 -> return if (arg === target as AbstractCollection<*>) "(this Collection)" else arg.toString()
            2 -> {
                val error = arg as Throwable?
                if (error != null) {
                    (target as G_2).m.c(j_2(error))
                }
                // The path entry is removed from G_2.p under G_2.q whether or not an error was
                // passed on above.
                val lock = G_2.q
                val store = target as G_2
                synchronized(lock) {
                    G_2.p.remove(store.b().absolutePath)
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
