package com.bradara.feature.simulator.data

import com.bradara.feature.common.api.competition.models.team.Team
import com.bradara.feature.common.datamodels.RankTrend
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.general.ImageUrls
import com.bradara.feature.common.datamodels.general.MatchCompetitionData
import com.bradara.feature.common.datamodels.team.TeamInfoDataModel
import com.bradara.feature.match.api.model.KickOffTime
import com.bradara.feature.match.api.model.Match
import com.bradara.feature.match.api.model.MatchStatus
import com.bradara.feature.simulator.compose.panel.data.SimulatorPanelMatchUiModel.LiveScore
import com.bradara.feature.simulator.compose.panel.data.SimulatorPanelMatchUiModel.SimulationScore
import com.bradara.feature.simulator.data.SimulatorCalculator.SimulatorFinishedMatch
import com.bradara.feature.simulator.data.data.SimulatorDataRow
import com.bradara.feature.simulator.data.data.applyFinishedMatches
import com.bradara.feature.simulator.data.storage.UserSimulationDataManager
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The simulated table follows the user's scores: a stored one at the start, a new one, a change, a reset, a real result. */
class SimulatorCalculatorTest {

    private fun team(id: String) = Team(id, id, null, null, "", "", "", false, id, false, null, "CLUB", "", null)

    private fun match(id: String, home: String, away: String) = Match(
        id, null, 2025, team(away), team(home), MatchCompetitionData("1", MatchCompetitionData.Translations(emptyMap()), null),
        KickOffTime(Date(), null), MatchStatus.UPCOMING, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null,
    )

    private fun row(id: String) = SimulatorDataRow(
        id, TeamInfoDataModel(id, id, ClubLogoData(ImageUrls())), RankTrend.STABLE,
        0, 0, 0, 0, 0, 0, 0, 0, null, false,
    )

    private fun List<SimulatorDataRow>.order() = map { it.teamId }

    @Test
    fun simulationsMoveTheTableAndTakingThemBackRestoresIt() {
        val simulations = linkedMapOf("BC" to (0 to 3))
        val calculator = SimulatorCalculator(
            listOf(match("AB", "A", "B"), match("BC", "B", "C"), match("CA", "C", "A")),
            "1", emptyList(), emptyList(), UserSimulationDataManager(simulations), false,
        )

        // A beat B 1-0 for real (A, C, B); C's stored 3-0 win at B is played on top of it.
        val real = arrayListOf(row("B"), row("C"), row("A")).applyFinishedMatches(listOf(SimulatorFinishedMatch("AB", "A", "B", 1, 0)))
        val start = calculator.initTables(real)
        assertEquals(listOf("C", "A", "B"), start.order())
        assertEquals(listOf(3, 3, 0), start.map { it.points })
        assertEquals(listOf(RankTrend.UP, RankTrend.DOWN, RankTrend.STABLE), start.map { it.rankTrend })

        // A new score goes on top, and a changed one replaces the stored one.
        assertEquals(listOf("C", "A", "B"), calculator.updateMatchScore(2, "CA", 0).order())
        assertEquals(listOf(6, 3, 0), calculator.getSimulationTable().map { it.points })
        // B 1-0 C leaves all three on 3 points, split by goal difference.
        val changed = calculator.updateMatchScore(1, "BC", 0)
        assertEquals(listOf("C", "B", "A"), changed.order())
        assertEquals(mapOf("BC" to (1 to 0), "CA" to (2 to 0)), simulations)

        // Taking a simulation back drops it from the stored ones and from the table.
        calculator.removeSimulation("CA")
        assertEquals(listOf("A", "B", "C"), calculator.updateMatchScore(null, "CA", null).order())
        assertEquals(listOf(3, 3, 0), calculator.getSimulationTable().map { it.points })

        // A real result replaces the simulation of its match for good.
        calculator.setMatchFinished("BC", "B", "C", 0, 2)
        assertEquals(listOf("C", "A", "B"), calculator.getSimulationTable().order())
        assertEquals(listOf(3, 3, 0), calculator.getSimulationTable().map { it.points })
        assertEquals(emptyMap<String, Pair<Int, Int>>(), simulations)
    }

    @Test
    fun aSimulationConflictsOnceTheLiveScorePassesIt() {
        val predicted = SimulationScore.PredictedSimulationScore(1, 1)
        assertFalse(SimulatorCalculator.hasConflict(LiveScore(1, 0), predicted))
        assertTrue(SimulatorCalculator.hasConflict(LiveScore(0, 2), predicted))
        assertFalse(SimulatorCalculator.hasConflict(null, predicted))
        assertFalse(SimulatorCalculator.hasConflict(LiveScore(3, 3), SimulationScore.FinalSimulationScore(1, 1)))
    }

    @Test
    fun aLiveScoreEqualToTheSimulationLeavesItUnchanged() {
        val predicted = SimulationScore.PredictedSimulationScore(2, 1)
        assertFalse(SimulatorCalculator.isScoreChanged(LiveScore(2, 1), predicted))
        assertTrue(SimulatorCalculator.isScoreChanged(LiveScore(1, 2), predicted))
    }
}
