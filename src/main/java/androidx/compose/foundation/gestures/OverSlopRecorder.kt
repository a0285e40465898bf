package androidx.compose.foundation.gestures

import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref

/** Consumes the pointer change and stores the reported amount in [overSlop]. */
class OverSlopRecorder(
    @JvmField val overSlop: Ref.FloatRef,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Both values of kind run the same steps, so kind does not change the result.
     */
    override fun invoke(pointerChange: Any?, amount: Any?): Any? {
        val change = pointerChange as PointerInputChange
        val floatValue = amount as Float
        when (kind) {
            0 -> {
                change.consume()
                overSlop.element = floatValue
            }
            else -> {
                change.consume()
                overSlop.element = floatValue
            }
        }
        return Unit
    }
}
