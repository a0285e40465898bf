package com.bradara.feature.simulator.presentation

import com.bradara.feature.common.api.competition.models.CompetitionStructure
import com.bradara.feature.common.api.competition.models.team.Team
import com.bradara.feature.match.presentation.bracket.mapper.BracketServiceMapper
import com.bradara.feature.match.ui.bracket.data.BracketViewUiModel
import com.bradara.feature.match.ui.data.MatchUnitUiModel
import com.bradara.feature.simulator.compose.panel.data.SimulatorTableRowTeamUiModel
import com.bradara.feature.simulator.compose.panel.data.SimulatorTableRowUiModel
import com.bradara.feature.simulator.data.SimulatorBracketMapper

class SimulatorBracketUiMapper(
    private val bracketServiceMapper: BracketServiceMapper,
    private val leagueMatches: List<MatchUnitUiModel>,
    private val competitionStructure: CompetitionStructure?,
    private val teams: List<Team>?,
    private val competitionId: String,
    private val seasonYear: String,
    private val roundIds: List<String>,
) {
    /**
     * Rebuilds the bracket from the current table on every call, so an empty table yields a
     * bracket with no teams. Null while the competition structure is unknown.
     */
    fun map(table: List<SimulatorTableRowUiModel>): BracketViewUiModel? {
        // Only team rows reach the bracket mapper; any other row type in the table is dropped.
        val bracket = SimulatorBracketMapper(
            tableData = ArrayList(table.filterIsInstance<SimulatorTableRowTeamUiModel>()),
            roundIds = roundIds,
            competitionId = competitionId,
            seasonYear = seasonYear,
        ).buildBracket()
        val bracketViewUiModel =
            bracketServiceMapper.buildBracketView(leagueMatches, bracket, competitionStructure, teams) ?: return null
        // Replaces any path info from the mapper with all-null values.
        return bracketViewUiModel.copy(pathInfo = BracketViewUiModel.PathInfo(null, null, null, null))
    }
}
