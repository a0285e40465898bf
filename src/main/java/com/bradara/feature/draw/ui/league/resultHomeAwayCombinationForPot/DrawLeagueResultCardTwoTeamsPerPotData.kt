/*
 * Result card data for a main team whose opponents come in pairs per pot. It passes mainTeam and
 * isBeingDrawn to the base class and tags itself Type.TWO_TEAM_POT.
 */
package com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot

 data class DrawLeagueResultCardTwoTeamsPerPotData(
    override val mainTeam: BaseDrawLeagueResultCardData.MainTeamData,
    override val isBeingDrawn: Boolean,
    val listOfPairsOponents : List<PairOfOpponentsPerPot>
): BaseDrawLeagueResultCardData(
    mainTeam = mainTeam,
    type = BaseDrawLeagueResultCardData.Type.TWO_TEAM_POT,
    isBeingDrawn = isBeingDrawn
)
