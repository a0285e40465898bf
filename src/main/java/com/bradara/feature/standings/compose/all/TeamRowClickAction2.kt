/*
 * Opens the team of a fixed row: teamRows[index] supplies the team id, and the clicked data
 * argument is not read.
 */
package com.bradara.feature.standings.compose.all

import com.bradara.feature.standings.compose.all.model.StandingsNavigation
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel

/**
 * Click action opening the team row at [index] of [teamRows].
 */
class TeamRowClickAction2(
    val navigation: StandingsNavigation,
    val teamRows: List<StandingsTeamRowDataModel?>,
    val index: Int,
) : Function1<StandingsTeamRowDataModel, Unit> {

    override fun invoke(data: StandingsTeamRowDataModel) {
        // Throws if index is out of range or if that entry is null.
        navigation.onTeamClicked((teamRows[index] as StandingsTeamRowDataModel).teamId)
    }
}
