/*
 * Chooses a bracket layout from the number of round ids. It builds all five rounds, giving them
 * ids counted from the end of the list, and returns them as one bracket model.
 */
package com.bradara.feature.simulator.data

import com.bradara.feature.bracket.api.model.BracketServiceApiModel
import com.bradara.feature.simulator.compose.panel.data.SimulatorTableRowTeamUiModel

class SimulatorBracketMapper(
    val tableData: ArrayList<SimulatorTableRowTeamUiModel>,
    val roundIds: List<String>?,
    val competitionId: String,
    val seasonYear: String,
) {

    fun buildBracket(): BracketServiceApiModel {
        // Exactly four ids selects the four-round layout. Null or any other count selects five
        // rounds.
        val creator = if (roundIds != null && roundIds.size == 4) {
            FourRoundsBracket(tableData)
        } else {
            FiveRoundsBracket(tableData)
        }
        // The final takes the last id, round 4 the second to last, and so on. An index that does
        // not exist, such as size minus 5 with four ids, gives null and falls back to "-1". Rounds
        // with no groups, like the four-round placeholder, are filtered out.
        return BracketServiceApiModel(
            competitionId = competitionId,
            seasonYear = seasonYear,
            data = listOf(
                creator.buildRound1(roundIds?.getOrNull(roundIds.size - 5) ?: "-1"),
                creator.buildRound2(roundIds?.getOrNull(roundIds.size - 4) ?: "-1"),
                creator.buildRound3(roundIds?.getOrNull(roundIds.size - 3) ?: "-1"),
                creator.buildRound4(roundIds?.getOrNull(roundIds.size - 2) ?: "-1"),
                creator.buildFinalRound(roundIds?.getOrNull(roundIds.size - 1) ?: "-1"),
            ).filter { it.groups.isNotEmpty() }
        )
    }

}
