/*
 * Serves as a function reference whose invoke takes a segment id and the previous segment and
 * builds a new SemaphoreSegment after it, passing 0 as the third argument. The single shared
 * INSTANCE records the reference's arity of 2, its owner, name and JVM signature.
 */
package app.sync

import coroutines.SemaphoreKt
import coroutines.SemaphoreSegment
import kotlin.jvm.internal.FunctionReferenceImpl

/** Reference to `createSegment`: builds the segment with the given id that follows [prev]. */
class SegmentCreator(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (Long, SemaphoreSegment?) -> Any? {

    override fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment = SemaphoreSegment(id, prev, 0)

    companion object {
        // @JvmField exposes INSTANCE as a plain static field, so every caller shares the one
        // reference object.
        @JvmField
        val INSTANCE: SegmentCreator = SegmentCreator(
            2, SemaphoreKt::class.java, "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1
        )
    }
}
