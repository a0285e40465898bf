package androidx.compose.foundation.text.selection

import androidx.compose.foundation.text.Handle
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.lifecycle.viewmodel.CreationExtras
import com.bradara.calmetra.uclfantasy.framework.ui.team.filter.CreatePlayerFilterViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.team.filter.PlayerFilterState
import com.bradara.ucl.ui.standings.AllStandingsComposeHubViewModel
import java.util.ArrayList

/**
 * One function object serves three unrelated callbacks. The value of a picks the branch, and d, b
 * and c mean something different in each branch.
 */
class a_2(
    @JvmField val a: Int,
    @JvmField val d: Any?,
    @JvmField val b: Boolean,
    @JvmField val c: Boolean,
) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        // Any value of a other than 0 or 1 goes to the view model factory branch.
        return when (a) {
            0 -> {
                val offsetProvider = d as OffsetProvider
                val receiver = obj as SemanticsPropertyReceiver
                val position = offsetProvider.a()
                // b chooses a start or end handle, and c chooses a left or right anchor. Both are
                // fixed when the object is built, not derived from the position.
                receiver.b(
                    SelectionHandlesKt.c,
                    SelectionHandleInfo(
                        if (b) Handle.SelectionStart else Handle.SelectionEnd,
                        position,
                        if (c) SelectionHandleAnchor.Left else SelectionHandleAnchor.Right,
                        // The position is a packed offset; this tells whether it is specified
                        (0x7fffffff7fffffffL and position) != 9205357640488583168L
                    )
                )
                Unit
            }
            1 -> {
                val players = d as ArrayList<*>
                val playerFilterState = obj as PlayerFilterState
                CreatePlayerFilterViewModel.setListAndFlags(players, b, c, playerFilterState)
            }
            else -> {
                val factory = d as AllStandingsComposeHubViewModel.Factory
                // The extras are cast but never read. The factory receives only the two flags.
                obj as CreationExtras
                factory.create(b, c)
            }
        }
    }
}
