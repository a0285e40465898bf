/*
 * Pairs the home and away slot contents of one pot with the pot's name.
 */
package com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot

data class ResultHomeAwayCombinationData(
    val homeTeamData: BaseTeamDrawLeage,
    val awayTeamData: BaseTeamDrawLeage,
    val potName: String
)
