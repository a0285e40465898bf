package androidx.compose.foundation.gestures

import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref

/** Consumes the pointer change and stores the reported amount in [b]. */
class g_2(
    @JvmField val b: Ref.FloatRef,
    @JvmField val a: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Both values of a run the same steps, so a does not change the result.
     */
    override fun invoke(pointerChange: Any?, amount: Any?): Any? {
        val change = pointerChange as PointerInputChange
        val floatValue = amount as Float
        when (a) {
            0 -> {
                change.consume()
                b.element = floatValue
            }
            else -> {
                change.consume()
                b.element = floatValue
            }
        }
        return Unit
    }
}
