package androidx.compose.material3.internal

import kotlin.jvm.internal.Ref

/**
 * Forwards a drag to [a] and stores the new offset in [b].
 */
class c_2(
    @JvmField val a: AnchoredDragScope,
    @JvmField val b: Ref.FloatRef,
) : (Any?, Any?) -> Any? {
    /**
     * Argument order is offset, then velocity. If a.a throws, b keeps the previous offset.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val offset = p1 as Float
        val velocity = p2 as Float
        a.a(offset, velocity)
        b.element = offset
        return kotlin.Unit
    }
}
