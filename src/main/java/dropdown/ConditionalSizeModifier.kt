package dropdown

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Every mode dereferences size with !!, so a null size throws when invoked. Modes 0 and 1 have
 * their own branches; any other value takes the last.
 */
class ConditionalSizeModifier(
    val size: Dp?,
    val mode: Int
) : Function1<Modifier, Modifier> {
    override fun invoke(modifier: Modifier): Modifier {
        return when (mode) {
            0 -> SizeKt.i(modifier, 0f, size!!.value, 1)
            1 -> SizeKt.u(modifier, size!!.value)
            else -> SizeKt.p(modifier, size!!.value)
        }
    }
}
