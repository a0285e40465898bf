package standings.page.content

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.Unit

/**
 * Mode 0 applies SemanticsPropertiesKt.e and returns Unit. Any other mode passes a List to
 * LazyGridState.a.
 */
class SemanticsGridLambda(
    @JvmField val item: Int
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (item) {
            0 -> {
                val semantics = value as SemanticsPropertyReceiver
                SemanticsPropertiesKt.e(semantics)
                return Unit
            }

            else -> {
                // A non-List value throws ClassCastException.
                return LazyGridState.a(value as List<*>)
            }
        }
    }
}
