/*
 * Result card data for a main team whose opponents are listed one per pot, tagged with
 * Type.SINGLE_TEAM_POT.
 */
package com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot

 data class DrawLeagueResultCardSingleTeamPerPotData(
    override val mainTeam: BaseDrawLeagueResultCardData.MainTeamData,
    override val isBeingDrawn: Boolean,
    val listOfOpponemts : List<PotAndTeamData>
): BaseDrawLeagueResultCardData(
    mainTeam = mainTeam,
    type = BaseDrawLeagueResultCardData.Type.SINGLE_TEAM_POT,
    isBeingDrawn = isBeingDrawn
) {
    /**
     * Pairs a pot name with that pot's BaseTeamDrawLeage team.
     */
    data class PotAndTeamData(
        val potName : String,
        val team : BaseTeamDrawLeage
    )
}
