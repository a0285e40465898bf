/*
 * A one-argument callback for StatsHubFragment. Mode 0 opens team details for a team id within the
 * fragment's competition, and any other mode starts the argument as an Intent.
 */
package app.ui.statshub

import android.content.Intent
import com.bradara.ucl.ui.statshub.StatsHubFragment

class StatsTeamOrShareLambda(
    val fragment: StatsHubFragment,
    val mode: Int
) : Function1<Any, Any> {

    override fun invoke(p1: Any): Any {
        when (mode) {
            0 -> {
                val id = p1 as String
                fragment.teamDetailOpener.openTeamDetail(id, fragment.competitionId)
            }
            else -> {
                val intent = p1 as Intent
                // This is the branch used for sharing; requireContext throws if the fragment is
                // detached.
                fragment.requireContext().startActivity(intent)
            }
        }
        return Unit
    }
}
