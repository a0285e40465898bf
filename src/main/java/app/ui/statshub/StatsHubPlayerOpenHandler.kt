/*
 * A two-argument callback for StatsHubFragment. Its mode is fixed by which constructor built it:
 * mode 0 opens player details, and mode 1 renders the fragment's Content.
 */
package app.ui.statshub

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import com.bradara.ucl.ui.statshub.StatsHubFragment

class StatsHubPlayerOpenHandler : Function2<Any, Any, Any> {

    val mode: Int
    val fragment: StatsHubFragment

    constructor(fragment: StatsHubFragment) {
        mode = 0
        this.fragment = fragment
    }

    constructor(fragment: StatsHubFragment, flags: Int) {
        mode = 1
        this.fragment = fragment
    }

    override fun invoke(p1: Any, p2: Any): Any {
        when (mode) {
            0 -> {
                // The argument order is id first, then the parameter list, which is the reverse of
                // the openPlayerDetail call order.
                val playerId = p1 as String
                val playerDetailParams = p2 as List<*>
                fragment.playerDetailOpener.openPlayerDetail(playerDetailParams, playerId)
            }
            else -> {
                // The Composer is forwarded, while the incoming Int is only cast-checked and
                // replaced by the value built from 1.
                val composer = p1 as Composer
                p2 as Int
                val changed = RecomposeScopeImplKt.a(1)
                fragment.Content(composer, changed)
            }
        }
        return Unit
    }
}
