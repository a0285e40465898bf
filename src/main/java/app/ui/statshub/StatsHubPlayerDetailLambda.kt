/*
 * A two-argument callback for StatsHubDetailFragment whose constructor fixes the mode for good.
 * The one-argument constructor gives mode 0, which opens player details, and the two-argument one
 * gives mode 1, which renders the fragment's Content.
 */
package app.ui.statshub

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import com.bradara.ucl.ui.statshub.StatsHubDetailFragment

class StatsHubPlayerDetailLambda : Function2<Any, Any, Any> {

    val mode: Int
    val fragment: StatsHubDetailFragment

    constructor(fragment: StatsHubDetailFragment) {
        mode = 0
        this.fragment = fragment
    }

    constructor(fragment: StatsHubDetailFragment, flags: Int) {
        mode = 1
        this.fragment = fragment
    }

    override fun invoke(p1: Any, p2: Any): Any {
        when (mode) {
            0 -> {
                // Mode 0 requires a String id first and a List second; other argument types make
                // the casts throw ClassCastException.
                val playerId = p1 as String
                val playerDetailParams = p2 as List<*>
                fragment.playerDetailOpener.openPlayerDetail(playerDetailParams, playerId)
            }
            else -> {
                // The Int argument is only checked by the cast and is not passed on; Content
                // receives the value built from 1 instead.
                val composer = p1 as Composer
                p2 as Int
                val binding = RecomposeScopeImplKt.a(1)
                fragment.Content(composer, binding)
            }
        }
        return Unit
    }
}
