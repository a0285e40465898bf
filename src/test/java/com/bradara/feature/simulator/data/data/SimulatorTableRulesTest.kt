/*
 * Builds a three-team table from three results, then sorts it, sets rank trends against the
 * starting order and marks tiebreakers, in that order. The first team of each result is the home
 * side: A beat C 2-0, B won 1-0 at C, and B drew 0-0 with A. A and B both end on 4 points and C on
 * 0. A comes first on goal difference, +2 against +1, so both leaders are expected to carry
 * GOAL_DIFFERENCE and C no marker.
 */
package com.bradara.feature.simulator.data.data

import com.bradara.feature.common.datamodels.RankTrend
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.general.ImageUrls
import com.bradara.feature.common.datamodels.team.TeamInfoDataModel
import com.bradara.feature.simulator.compose.panel.data.SimulatorTableRowTeamUiModel.TiebreakerIndicator
import com.bradara.feature.simulator.data.SimulatorCalculator.SimulatorFinishedMatch
import org.junit.Assert.assertEquals
import org.junit.Test

/** The simulated table: 3/1/0 points, home and away goals, the order, the rank trends and the tiebreaker shown. */
class SimulatorTableRulesTest {

    private fun row(id: String) = SimulatorDataRow(
        id, TeamInfoDataModel(id, id, ClubLogoData(ImageUrls())), RankTrend.STABLE,
        0, 0, 0, 0, 0, 0, 0, 0, null, false,
    )

    @Test
    fun resultsBuildTheTableAndGoalDifferenceSplitsTeamsLevelOnPoints() {
        // The starting order C, B, A is the one the rank trends are measured against.
        val previous = arrayListOf(row("C"), row("B"), row("A"))
        val table = previous.applyFinishedMatches(
            listOf(
                SimulatorFinishedMatch("1", "A", "C", 2, 0),
                SimulatorFinishedMatch("2", "C", "B", 0, 1),
                SimulatorFinishedMatch("3", "B", "A", 0, 0),
            )
        )

        table.sortTable(mapOf("A" to listOf("C", "B"), "B" to listOf("C", "A"), "C" to listOf("A", "B")))
        // Trends compare each team's sorted place with its place in previous, so this call comes
        // after sortTable.
        table.updateRankTrends(previous)
        table.assignTiebreakerIndicators(true)

        assertEquals(listOf("A", "B", "C"), table.map { it.teamId })
        assertEquals(listOf(4, 4, 0), table.map { it.points })
        val b = table[1]
        // B won away at C 1-0 and drew at home with A 0-0.
        assertEquals(listOf(0, 1, 0, 1, 0, 1, 0), listOf(b.matchesWonHome, b.matchesWonAway, b.matchesLost, b.matchesTied, b.goalsScoredHome, b.goalsScoredAway, b.goalsAllowed))
        // A rises from third to first, B stays second, and C falls from first to third.
        assertEquals(listOf(RankTrend.UP, RankTrend.STABLE, RankTrend.DOWN), table.map { it.rankTrend })
        assertEquals(listOf(TiebreakerIndicator.GOAL_DIFFERENCE, TiebreakerIndicator.GOAL_DIFFERENCE, null), table.map { it.tiebreakerIndicator })
    }
}
