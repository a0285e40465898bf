package androidx.compose.material3.internal

import kotlin.jvm.internal.Ref

/**
 * Forwards a drag to [dragScope] and stores the new offset in [latestOffset].
 */
class DragToOffsetRecorder(
    @JvmField val dragScope: AnchoredDragScope,
    @JvmField val latestOffset: Ref.FloatRef,
) : (Any?, Any?) -> Any? {
    /**
     * Argument order is offset, then velocity. If dragScope.a throws, latestOffset keeps the
     * previous offset.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val offset = p1 as Float
        val velocity = p2 as Float
        dragScope.a(offset, velocity)
        latestOffset.element = offset
        return kotlin.Unit
    }
}
