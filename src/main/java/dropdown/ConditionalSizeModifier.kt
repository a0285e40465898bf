/*
 * Applies one size constraint from a single Dp, chosen by mode: 0 caps the height, 1 sets the
 * width, and any other value sets the size.
 */
package dropdown

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

class ConditionalSizeModifier(
    val size: Dp?,
    val mode: Int
) : Function1<Modifier, Modifier> {
    override fun invoke(modifier: Modifier): Modifier {
        return when (mode) {
            // Every branch uses !!, so a null size throws a NullPointerException.
            0 -> modifier.heightIn(max = size!!)
            1 -> modifier.width(size!!)
            else -> modifier.size(size!!)
        }
    }
}
