package com.bradara.android.core.ui.club.group

import com.bradara.android.core.ui.club.ClubDetailState
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel

internal class StandingsTeamNavigation(
    private val state: ClubDetailState,
    private val fragment: ClubGroupFragment,
) : (StandingsTeamRowDataModel) -> Unit {
    override fun invoke(model: StandingsTeamRowDataModel) {
        val clubId = state.team.id
        val teamId = model.teamId
        // Taps on this club's own row are ignored, so only other teams open a club detail.
        if (teamId != clubId) {
            fragment.clubDetailOpener.openClubDetail(
                teamId = teamId,
                clubName = model.teamName,
                countryId = model.countryId,
            )
        }
    }
}
