package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import java.io.Serializable
import kotlin.jvm.internal.Ref

/** Hands the part of each new value not yet applied to a scroll scope and accumulates what it consumed in [accumulator]; [kind] selects the scope kind. */
class ScrollByAnimatedValue(
    @JvmField val accumulator: Serializable,
    @JvmField val scrollScope: Any?,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * The accumulator holds how much has already been consumed, so each call scrolls only the gap
     * up to the new value.
     */
    override fun invoke(value: Any?, other: Any?): Any? {
        when (kind) {
            0 -> {
                val accumulatedDelta = accumulator as Ref.FloatRef
                val scope = scrollScope as ScrollScope
                val floatValue = value as Float
                val element = accumulatedDelta.element
                // Scroll by the part not applied yet and add the consumed distance to the accumulator
                val consume = scope.e(floatValue - element)
                accumulatedDelta.element = consume + element
            }
            1 -> {
                // This is the same scheme on two axes, with the Offset held in its packed Long
                // form.
                val accumulatedDelta = accumulator as Ref.LongRef
                val scope = scrollScope as Scroll2DScope
                val offset = value as Offset
                val element = accumulatedDelta.element
                // Scroll by the part not applied yet
                val consume = scope.a(Offset.g(offset.a, element))
                // Add the consumed distance to the accumulator
                accumulatedDelta.element = Offset.h(element, consume)
            }
            else -> {
                // Unlike branch 1, this reads the accumulator from the ref both before and after
                // the scroll instead of caching it in a local.
                val accumulatedDelta = accumulator as Ref.LongRef
                val scope = scrollScope as NestedScrollScope
                val offset = value as Offset
                // Scroll by the part not applied yet
                val consume = scope.b(Offset.g(offset.a, accumulatedDelta.element))
                // Add the consumed distance to the accumulator
                accumulatedDelta.element = Offset.h(accumulatedDelta.element, consume)
            }
        }
        return Unit
    }
}
