/*
 * Keeps a league table of SimulatorDataRow built from real results and recomputes a simulated copy
 * whenever a user score, a removed simulation or a newly finished match changes it. initTables
 * must run before any other method, because it fills both lateinit tables. updateMatchScore either
 * applies one new score to the current table or rebuilds from the initial table plus finished
 * results and replays every simulation stored in userSimulationDataManager. It then sorts the
 * table, sets rank trends against the initial table and marks tiebreakers. The companion functions
 * compare live scores with simulations.
 */
package com.bradara.feature.simulator.data

import com.bradara.feature.common.datamodels.team.TeamRankInfoDataModel
import com.bradara.feature.match.api.model.Match
import com.bradara.feature.simulator.compose.panel.data.SimulatorPanelMatchUiModel
import com.bradara.feature.simulator.compose.panel.data.SimulatorPanelMatchUiModel.LiveScore
import com.bradara.feature.simulator.compose.panel.data.SimulatorPanelMatchUiModel.SimulationScore
import com.bradara.feature.simulator.compose.panel.data.SimulatorPanelMatchUiModel.SimulationScore.FinalSimulationScore
import com.bradara.feature.simulator.compose.panel.data.SimulatorPanelMatchUiModel.SimulationScore.UnpredictedSimulationScore
import com.bradara.feature.simulator.data.data.SimulatorDataRow
import com.bradara.feature.simulator.data.data.applyFinishedMatches
import com.bradara.feature.simulator.data.data.applyMatchResult
import com.bradara.feature.simulator.data.data.assignTiebreakerIndicators
import com.bradara.feature.simulator.data.data.sortTable
import com.bradara.feature.simulator.data.data.updateRankTrends
import com.bradara.feature.simulator.data.storage.UserSimulationDataManager
import java.util.concurrent.ConcurrentHashMap

class SimulatorCalculator(
    val leagueMatches: List<Match>,
    val competitionId: String?,
    val favouriteTeamIds: List<String>,
    val followedTeamIds: List<String>,
    val userSimulationDataManager: UserSimulationDataManager,
    val includeFinished: Boolean,
) {

    /**
     * Real result of a match that finished during the session; kept in pendingScores and applied
     * on every rebuild.
     */
    data class SimulatorFinishedMatch(
        val matchId: String,
        val homeTeamId: String,
        val awayTeamId: String,
        val homeScore: Int,
        val awayScore: Int
    )

    /**
     * Current simulated table; updateMatchScore and updateTeamFlag replace it with a new list
     * rather than editing rows in place.
     */
    private lateinit var simulationTable: ArrayList<SimulatorDataRow>
    /**
     * Real table as sorted by initTables; each rebuild starts from it, and rank trends are
     * measured against it.
     */
    private lateinit var initalTable: ArrayList<SimulatorDataRow>

    /**
     * Sets the real table (the teams with the finished results only), then plays the stored
     * simulations on top of it; returns the simulated table.
     */
    fun initTables(realTable: List<SimulatorDataRow>): List<SimulatorDataRow> {
        val table = ArrayList(realTable)
        table.sortTable(teamOpponents)
        initalTable = table
        /**
         * Both fields share one list at first; updateMatchScore always sorts a new ArrayList, so
         * the initial table keeps this order.
         */
        simulationTable = table
        /**
         * With null scores the rebuild branch runs, so simulations already stored in
         * userSimulationDataManager are replayed onto the fresh table.
         */
        return updateMatchScore(null, "", null)
    }

    /** Drops the match's simulation; the next updateMatchScore replays the table without it. */
    fun removeSimulation(matchId: String) {
        userSimulationDataManager.simulations.remove(matchId)
    }

    /**
     * A match that ended during the session counts with its real result from now on, and its
     * simulation is dropped.
     */
    fun setMatchFinished(matchId: String, homeTeamId: String, awayTeamId: String, homeScore: Int, awayScore: Int) {
        // Stored before the rebuild so applyFinishedMatches includes this result; a second call
        // for the same id overwrites the entry.
        pendingScores[matchId] = SimulatorFinishedMatch(matchId, homeTeamId, awayTeamId, homeScore, awayScore)
        // Dropped first so the replay does not apply the simulated score on top of the real one.
        removeSimulation(matchId)
        updateMatchScore(null, matchId, null)
    }

    /**
     * Match id to (home id, away id), used to find rows on replay; the !! makes construction throw
     * if any league match lacks either team.
     */
    private val matchTeams: ConcurrentHashMap<String, Pair<String, String>> = ConcurrentHashMap(
        leagueMatches.associate { it.id to (it.homeTeam!!.id to it.awayTeam!!.id) }
    )
    private val pendingScores = mutableMapOf<String, SimulatorFinishedMatch>()
    /**
     * Each team's opponents, one entry per match, so a repeated fixture lists the opponent more
     * than once; sortTable receives this map.
     */
    private val teamOpponents = mutableMapOf<String, MutableList<String>>().apply {
        leagueMatches.forEach { match ->
            // Collection stops at the first match without a home team
            val home = match.homeTeam?.id ?: return@apply
            val away = match.awayTeam!!.id
            getOrPut(home) { mutableListOf() }.add(away)
            getOrPut(away) { mutableListOf() }.add(home)
        }
    }

    fun getSimulationTable(): List<SimulatorDataRow> {
        return simulationTable
    }

    fun updateMatchScore(
        homeTeamScore: Int?,
        matchId: String,
        awayTeamScore: Int?
    ): ArrayList<SimulatorDataRow> {

        // Read before the write below, so the branch can tell a first score for the match from a
        // change to a stored one.
        val prevScore: Pair<Int, Int>? = userSimulationDataManager.simulations[matchId]

        // If only one score is null, the stored simulation stays as it is, but the rebuild branch
        // still runs.
        if (homeTeamScore != null && awayTeamScore != null) {
            userSimulationDataManager.simulations[matchId] = homeTeamScore to awayTeamScore
        }

        val updatedTable: ArrayList<SimulatorDataRow> = when {

            // First score for this match: apply it on top of the current table
            prevScore == null && homeTeamScore != null && awayTeamScore != null -> {

                // Throws if matchId is not among leagueMatches.
                val (homeId, awayId) = matchTeams[matchId]!!

                val simulatedTable: ArrayList<SimulatorDataRow> = ArrayList(simulationTable)
                // indexOfFirst gives -1 for a team missing from the table, and the indexing below
                // then throws.
                val homeIdx: Int = simulatedTable.indexOfFirst { it.teamId == homeId }
                val awayIdx: Int = simulatedTable.indexOfFirst { it.teamId == awayId }

                val homeRow: SimulatorDataRow = simulatedTable[homeIdx]
                val awayRow: SimulatorDataRow = simulatedTable[awayIdx]

                // Both rows get both scores; for a 2-1 simulation the home row is updated with
                // isHome = true and the away row with isHome = false.
                simulatedTable[homeIdx] = homeRow.applyMatchResult(
                    isHome = true,
                    homeScore = homeTeamScore,
                    awayScore = awayTeamScore
                )
                simulatedTable[awayIdx] = awayRow.applyMatchResult(
                    isHome = false,
                    homeScore = homeTeamScore,
                    awayScore = awayTeamScore
                )

                simulatedTable
            }

            // Otherwise rebuild from the initial table and replay every stored simulation
            else -> {

                // Finished-session results go onto the initial table, and each row keeps isLive
                // from the current table; first throws if a team is missing there.
                val listReset: List<SimulatorDataRow> =
                    initalTable.applyFinishedMatches(pendingScores.values.toList())
                        .map { it.copy(isLive = simulationTable.first { d -> d.teamId == it.teamId }.isLive) }

                val simulatedTable: ArrayList<SimulatorDataRow> = listReset.toCollection(ArrayList<SimulatorDataRow>())

                // Every stored simulation is replayed, including the one just written, so a
                // changed score replaces the old one instead of adding to it.
                userSimulationDataManager.simulations.forEach { (simId, pair) ->
                    val ids: Pair<String, String>? = matchTeams[simId]
                    // Simulations whose id is not in matchTeams are skipped.
                    if (ids != null) {
                        val h: Int = simulatedTable.indexOfFirst { it.teamId == ids.first }
                        val a: Int = simulatedTable.indexOfFirst { it.teamId == ids.second }

                        simulatedTable[h] = simulatedTable[h].applyMatchResult(
                            isHome = true,
                            homeScore = pair.first,
                            awayScore = pair.second
                        )
                        simulatedTable[a] = simulatedTable[a].applyMatchResult(
                            isHome = false,
                            homeScore = pair.first,
                            awayScore = pair.second
                        )
                    }
                }

                simulatedTable
            }
        }

        // Sorted first, so rank trends and tiebreaker marks are computed from the new order.
        updatedTable.sortTable(teamOpponents)
        updatedTable.updateRankTrends(initalTable)
        updatedTable.assignTiebreakerIndicators(includeFinished)

        // Stored so the next incremental update and the live-flag copy read this table.
        simulationTable = updatedTable
        return updatedTable
    }

    fun updateRankInfo(currentRow: SimulatorPanelMatchUiModel): SimulatorPanelMatchUiModel {
        val table: List<SimulatorDataRow> = getSimulationTable()
        val homeDesc: TeamRankInfoDataModel = currentRow.homeTeam
        val awayDesc: TeamRankInfoDataModel = currentRow.awayTeam

        // Rows are matched by team name against teamNameLocalized, not by id; a name not found
        // gives -1, and table[-1] throws.
        val homeIdx: Int = table.indexOfFirst { it.team.name == homeDesc.teamNameLocalized }
        val awayIdx: Int = table.indexOfFirst { it.team.name == awayDesc.teamNameLocalized }

        // Rank is index plus one; for example, the row at index 0 gets rank 1.
        return currentRow.copy(
            homeTeam = homeDesc.copy(
                rank = homeIdx + 1,
                rankTrend = table[homeIdx].rankTrend
            ),
            awayTeam = awayDesc.copy(
                rank = awayIdx + 1,
                rankTrend = table[awayIdx].rankTrend
            )
        )
    }

    fun updateTeamFlag(teamId: String, flag: Boolean) {
        // Works on a copy and swaps it in; an unknown teamId leaves the rows unchanged but still
        // replaces the list. The flag carries into rebuilds through the isLive copy in
        // updateMatchScore.
        val simulatedMatches = ArrayList(simulationTable)
        val teamIdx = simulatedMatches.indexOfFirst { it.teamId == teamId }

        if (teamIdx != -1) {
            simulatedMatches[teamIdx] = simulatedMatches[teamIdx].copy(isLive = flag)
        }

        simulationTable = simulatedMatches
    }

    companion object {

        /**
         * A simulation conflicts with a live match once the live score has gone past it on either
         * side: goals only go up, so that simulation can no longer come true.
         */
        fun hasConflict(score: LiveScore?, simulationScore: SimulationScore): Boolean =
            score != null && simulationScore is SimulationScore.PredictedSimulationScore &&
                (score.homeScore > simulationScore.homeScore || score.awayScore > simulationScore.awayScore)

        /**
         * Final simulations never count as changed. A live score that equals the simulation, e.g.
         * live 2-1 against simulated 2-1, counts as unchanged. Any other live score counts as
         * changed; with no live score, only a simulation that is not unpredicted does.
         */
        fun isScoreChanged(
            score: LiveScore?,
            simulationScore: SimulationScore
        ): Boolean = when (simulationScore) {
            is FinalSimulationScore -> false
            else -> {
                // For example, live 2-1 against any non-final simulation of 2-1 gives false, while
                // live 1-0 against 2-1 gives true.
                if (score != null &&
                    score.homeScore == simulationScore.homeScore &&
                    score.awayScore == simulationScore.awayScore
                ) {
                    false
                } else {
                    // With no live score, an unpredicted simulation gives false and any other
                    // non-final one gives true.
                    score != null
                            || simulationScore !is UnpredictedSimulationScore
                }
            }
        }
    }
}
