/*
 * Opens match detail for a tapped standings match, passing its ids, phase and stats URL on, with
 * no team or tracking and the shared tab flag set.
 */
package com.bradara.android.core.ui.club.group

import com.bradara.feature.core.navigation.MatchDetailOpenerData

internal class StandingsMatchNavigation(
    private val fragment: ClubGroupFragment,
) : (String, String, Int, String?) -> Unit {
    override fun invoke(
        matchId: String,
        competitionId: String,
        phaseId: Int,
        statsUrl: String?,
    ) {
        // The opener is read from the fragment at call time.
        fragment.matchDetailOpener.openMatchDetail(
            MatchDetailOpenerData(
                matchId = matchId,
                competitionId = competitionId,
                teamId = null,
                phaseId = phaseId,
                isSharedTabActived = true,
                tracking = null,
                statsUrl = statsUrl,
            ),
        )
    }
}
