package app.sync

import F4.j_2
import F4.k_2
import kotlin.jvm.internal.FunctionReferenceImpl

/** Reference to `createSegment`: builds the segment with the given id that follows [prev]. */
class SegmentCreatorRef(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (Long, k_2?) -> Any? {

    /**
     * Each call builds a new segment from the caller's id and predecessor, with the third
     * constructor argument fixed at 0.
     */
    override fun invoke(id: Long, prev: k_2?): k_2 = k_2(id, prev, 0)

    companion object {
        @JvmField
        val INSTANCE: SegmentCreatorRef = SegmentCreatorRef(
            2, j_2::class.java, "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1
        )
    }
}
