package androidx.compose.foundation.gestures

import kotlin.jvm.internal.Ref

/**
 * Takes the next pending wheel delta, if any, adds it to [b] and records the resulting
 * scroll in [c] and [e]; returns whether a delta was taken.
 */
class m_2(
    @JvmField val a: MouseWheelScrollingLogic,
    @JvmField val b: Ref.ObjectRef<MouseWheelScrollingLogic.MouseWheelScrollDelta>,
    @JvmField val c: Ref.FloatRef,
    @JvmField val d: ScrollingLogic,
    @JvmField val e: Ref.BooleanRef
) : Function1<Any?, Any?> {

    override fun invoke(param: Any?): Any? {
        val floatValue = param as Float
        val logic = a
        // This returns true exactly when a pending delta was taken, so a caller can loop until
        // none is left.
        val nextDelta = MouseWheelScrollingLogic.d(logic.e)
        if (nextDelta != null) {
            logic.e(nextDelta)
            // Deltas are merged into b, so each scroll uses the sum of all deltas taken so far,
            // not just the latest one.
            val accumulated = b.element.a(nextDelta)
            b.element = accumulated
            val scrolled = d.i(d.g(accumulated.a))
            c.element = scrolled
            e.element = !MouseWheelScrollableKt.a(scrolled - floatValue)
        }
        return nextDelta != null
    }
}
