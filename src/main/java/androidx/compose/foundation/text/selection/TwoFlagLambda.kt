package androidx.compose.foundation.text.selection

import androidx.compose.foundation.text.Handle
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.lifecycle.viewmodel.CreationExtras
import com.bradara.calmetra.uclfantasy.framework.ui.team.filter.CreatePlayerFilterViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.team.filter.PlayerFilterState
import com.bradara.ucl.ui.standings.AllStandingsComposeHubViewModel
import java.util.ArrayList

/**
 * One function object serves three unrelated callbacks. The value of kind picks the branch, and
 * target, firstFlag and secondFlag mean something different in each branch.
 */
class TwoFlagLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val firstFlag: Boolean,
    @JvmField val secondFlag: Boolean,
) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        // Any value of kind other than 0 or 1 goes to the view model factory branch.
        return when (kind) {
            0 -> {
                val offsetProvider = target as OffsetProvider
                val receiver = obj as SemanticsPropertyReceiver
                val position = offsetProvider.a()
                // firstFlag chooses a start or end handle, and secondFlag chooses a left or right
                // anchor. Both are fixed when the object is built, not derived from the position.
                receiver.b(
                    SelectionHandlesKt.c,
                    SelectionHandleInfo(
                        if (firstFlag) Handle.SelectionStart else Handle.SelectionEnd,
                        position,
                        if (secondFlag) SelectionHandleAnchor.Left else SelectionHandleAnchor.Right,
                        // The position is a packed offset; this tells whether it is specified
                        (0x7fffffff7fffffffL and position) != 9205357640488583168L
                    )
                )
                Unit
            }
            1 -> {
                val players = target as ArrayList<*>
                val playerFilterState = obj as PlayerFilterState
                CreatePlayerFilterViewModel.setListAndFlags(players, firstFlag, secondFlag, playerFilterState)
            }
            else -> {
                val factory = target as AllStandingsComposeHubViewModel.Factory
                // The extras are cast but never read. The factory receives only the two flags.
                obj as CreationExtras
                factory.create(firstFlag, secondFlag)
            }
        }
    }
}
