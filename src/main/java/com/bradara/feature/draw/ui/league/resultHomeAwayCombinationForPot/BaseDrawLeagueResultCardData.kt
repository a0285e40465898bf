package com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot

import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.draw.ui.models.DrawTeamFollowingStatus

/**
 * One card of a league home/away draw result: the drawn team, the card's layout type and whether
 * the team is being drawn right now.
 */
abstract class BaseDrawLeagueResultCardData(
    open val mainTeam: MainTeamData,
    val type: Type,
    open val isBeingDrawn: Boolean,
) {
    data class MainTeamData(
        val teamLogo: ClubLogoData,
        val followingStatus: DrawTeamFollowingStatus,
        val teamId: String,
        val teamName: String,
    )

    enum class Type { SINGLE_TEAM_POT, TWO_TEAM_POT }
}

/**
 * Two pots' home/away combinations shown side by side in one row; the second is null when a row
 * holds only one pot.
 */
typealias PairOfOpponentsPerPot = Pair<ResultHomeAwayCombinationData, ResultHomeAwayCombinationData?>
