package standings.page.content

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.Unit

/**
 * Mode 0 marks the node invisible to the user and returns Unit. Any other mode restores a
 * LazyGridState from a List of its index and offset.
 */
class SemanticsGridLambda(
    @JvmField val item: Int
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (item) {
            0 -> {
                val semantics = value as SemanticsPropertyReceiver
                semantics.invisibleToUser()
                return Unit
            }

            else -> {
                // A non-List value throws ClassCastException.
                val list = value as List<*>
                return LazyGridState(list[0] as Int, list[1] as Int)
            }
        }
    }
}
