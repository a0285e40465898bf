/*
 * Opens another club's detail from a standings tap, keeping the current competition theme.
 */
package com.bradara.android.core.ui.club.group

import com.bradara.android.core.ui.club.ClubDetailState
internal class StandingsTeamNavigation(
    private val state: ClubDetailState,
    private val fragment: ClubGroupFragment,
) : (String?) -> Unit {
    override fun invoke(teamId: String?) {
        val clubId = state.team.id
        // A null id or the club already shown, such as its own row, does nothing.
        if (teamId != null && teamId != clubId) {
            fragment.clubDetailOpener.openClubDetail(teamId, state.allowedThemeCompetitionId, false)
        }
    }
}
