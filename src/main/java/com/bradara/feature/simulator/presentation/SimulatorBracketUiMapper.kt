package com.bradara.feature.simulator.presentation

import com.bradara.feature.common.api.competition.models.CompetitionStructure
import com.bradara.feature.match.api.model.Match
import com.bradara.feature.match.presentation.bracket.mapper.BracketServiceMapper
import com.bradara.feature.match.ui.bracket.data.BracketViewUiModel
import com.bradara.feature.simulator.compose.panel.data.SimulatorTableRowTeamUiModel
import com.bradara.feature.simulator.compose.panel.data.SimulatorTableRowUiModel
import com.bradara.feature.simulator.data.SimulatorBracketMapper

class SimulatorBracketUiMapper(
    private val bracketServiceMapper: BracketServiceMapper,
    private val leagueMatches: List<Match>,
    private val competitionStructure: CompetitionStructure?,
    private val stageList: List<AnyRound>?,
    private val competitionId: String,
    private val seasonYear: String,
    private val roundIds: List<String>,
) {
    /**
     * Rebuilds the bracket from the current table on every call, so an empty table yields a
     * bracket with no teams.
     */
    fun buildBracketViewModel(table: List<SimulatorTableRowUiModel>): BracketViewUiModel {
        // Only team rows reach the bracket mapper; any other row type in the table is dropped.
        val bracket = SimulatorBracketMapper(
            table = table.filterIsInstance<SimulatorTableRowTeamUiModel>(),
            roundIds = roundIds,
            competitionId = competitionId,
            seasonYear = seasonYear,
        ).buildBracket()
        val simMatches = leagueMatches.map(bracketServiceMapper.mapMatchToUI)
        // The cast throws ClassCastException if mapBrackets returns any other type.
        val bracketViewUiModel =
            bracketServiceMapper.mapBrackets(simMatches, bracket, competitionStructure, stageList) as BracketViewUiModel
        // Replaces any path info from mapBrackets with all-null values.
        return bracketViewUiModel.copy(pathInfo = BracketViewUiModel.PathInfo(null, null, null, null))
    }
}
