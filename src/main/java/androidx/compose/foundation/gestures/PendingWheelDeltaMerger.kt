package androidx.compose.foundation.gestures

import kotlin.jvm.internal.Ref

/**
 * Takes the next pending wheel delta, if any, adds it to [targetScrollDelta] and records the
 * resulting scroll in [targetValue] and [requiredAnimation]; returns whether a delta was taken.
 */
class PendingWheelDeltaMerger(
    @JvmField val wheelLogic: MouseWheelScrollingLogic,
    @JvmField val targetScrollDelta: Ref.ObjectRef<MouseWheelScrollingLogic.MouseWheelScrollDelta>,
    @JvmField val targetValue: Ref.FloatRef,
    @JvmField val scrollingLogic: ScrollingLogic,
    @JvmField val requiredAnimation: Ref.BooleanRef
) : Function1<Any?, Any?> {

    override fun invoke(param: Any?): Any? {
        val floatValue = param as Float
        val logic = wheelLogic
        // This returns true exactly when a pending delta was taken, so a caller can loop until
        // none is left.
        val nextDelta = MouseWheelScrollingLogic.d(logic.e)
        if (nextDelta != null) {
            logic.e(nextDelta)
            // Deltas are merged into targetScrollDelta, so each scroll uses the sum of all deltas
            // taken so far, not just the latest one.
            val accumulated = targetScrollDelta.element.a(nextDelta)
            targetScrollDelta.element = accumulated
            val scrolled = scrollingLogic.i(scrollingLogic.g(accumulated.a))
            targetValue.element = scrolled
            requiredAnimation.element = !MouseWheelScrollableKt.a(scrolled - floatValue)
        }
        return nextDelta != null
    }
}
