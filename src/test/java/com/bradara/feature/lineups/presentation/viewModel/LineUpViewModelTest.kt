/*
 * Drives LineUpViewModel with the settings fixture's real repositories, a hand-written match
 * service that counts lineup loads and captures the status observer, and stubs that build the
 * competition theme and record each player-detail opening. The view model loads the lineup when it
 * is built and subscribes to match updates; the tests then call that observer directly to simulate
 * status changes. Part of the work runs off the main thread, so the checks first poll the main
 * looper through idleUntil until the expected state appears or five seconds pass.
 */
package com.bradara.feature.lineups.presentation.viewModel

import android.app.Application
import android.os.Looper
import com.bradara.android.core.testing.SettingsFixture
import com.bradara.android.core.testing.stub
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.lineup.CardEventData
import com.bradara.feature.common.datamodels.lineup.GoalEventData
import com.bradara.feature.common.datamodels.lineup.LineupDataModel
import com.bradara.feature.common.datamodels.lineup.MatchEventData
import com.bradara.feature.common.datamodels.lineup.PlayerBaseData
import com.bradara.feature.common.datamodels.lineup.SubstitutionEventData
import com.bradara.feature.core.ads.AdBannerProvider
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.navigation.PlayerDetailOpener
import com.bradara.feature.core.navigation.PlayerDetailParams
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaThemeIdentifierProvider
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.lineups.data.LineupUIConfig
import com.bradara.feature.lineups.presentation.di.IMatchServiceResolver
import com.bradara.feature.lineups.presentation.model.MatchLineUpFragmentArgs
import com.bradara.feature.match.ui.data.legacy.LineupStatusModel
import com.bradara.features.playerstatus.repository.PlayerStatusDataSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The match line-up tab's view model on the app's remote settings (the shipped defaults). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LineUpViewModelTest {

    /**
     * One fixture supplies every settings object, so the view model and its ad banner provider
     * share the same repositories.
     */
    private val fixture = SettingsFixture()
    private val app = fixture.app
    private val switcher = fixture.switcher
    private val structures = fixture.structures
    private val rsRepository = fixture.rsRepository

    /**
     * The match id match-7 and the competition values here are what the opener test expects back
     * among the opened arguments.
     */
    private val args = MatchLineUpFragmentArgs(
        "match-7", "home", "away", "current", "1", "1", CompetitionPhaseModel.TOURNAMENT, false, true
    )

    private fun player(id: String) = PlayerBaseData(id, null, "Player $id", null, "Team", "home")

    /** The match service: hands out [lineup] (counting the loads) and keeps the update observer. */
    private inner class Matches(var lineup: LineupDataModel?) : IMatchServiceResolver {
        // Counts every load, including the ones that return null.
        var loads = 0
        var observer: ((LineupStatusModel?) -> Unit)? = null
        // Keeps only the latest observer; the tests call it to push a status.
        override suspend fun subscribeToMatchUpdates(matchId: String, observer: (LineupStatusModel?) -> Unit) {
            this.observer = observer
        }
        // Returns whatever lineup holds at call time, so reassigning it changes what the next load
        // gets.
        override suspend fun buildMatchLineupModel(
            matchId: String, competitionId: String?, status: LineupStatusModel?, config: LineupUIConfig,
            seasonYear: String?, phase: String?,
        ): LineupDataModel? = lineup.also { loads++ }
        override fun getAppName() = "app"
    }

    private fun lineup(vararg events: MatchEventData) =
        stub<LineupDataModel> { name, _ -> if (name == "events") events.toList() else null }

    /**
     * Only the identifier provider is stubbed; every other theme member reads as null.
     */
    private val themes = stub<ThemeProvider> { name, _ ->
        if (name == "getIdentifierProvider") stub<UefaThemeIdentifierProvider>() else null
    }

    private val opened = mutableListOf<List<Any?>>()

    /**
     * The factory stub builds a real CompetitionTheme from the first three arguments of its call,
     * and the opener stub records each call's arguments in opened.
     */
    private fun viewModel(matches: Matches) = LineUpViewModel(
        args, LineupStatusModel.AVAILABLE, rsRepository, matches,
        PlayerStatusDataSource(stub()),
        stub<CompetitionTheme.Factory> { _, a ->
            CompetitionTheme(themes, stub(), a!![0] as String, a[1] as String?, a[2] as ThemeCompetitionPhase?)
        },
        stub<PlayerDetailOpener> { _, a -> opened.add(a!!.toList()) },
        AdBannerProvider(rsRepository, structures, switcher),
    )

    /** Runs the main looper until [done] holds (the player status is fetched on the IO dispatcher). */
    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 5_000
        // At the deadline the loop stops without failing, and the assertions that follow then
        // report the state that never came.
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            // The pause gives work on other threads time to post back to the main looper.
            Thread.sleep(5)
        }
    }

    @Test
    fun openingAPlayerPassesTheMatchAndTheCompetitionTheme() {
        val viewModel = viewModel(Matches(lineup()))

        // The assertion reads opened straight away, with no idling, so the opener call is expected
        // to happen inside this call.
        viewModel.openPlayerDetail(teamId = "home", playerId = "p9", playerName = "Player p9")

        // The opener takes the player, the match (not the player's name), the team and the theme.
        assertEquals(
            listOf("p9", "match-7", "home", arrayListOf(PlayerDetailParams("1", "TOURNAMENT"))),
            opened.single()
        )
    }

    @Test
    fun aPlayersEventsAreGroupedForHisRowAndSubstitutionsCountForBothPlayers() {
        val p1 = player("p1")
        val p2 = player("p2")
        // p1 has a goal, an own goal and a yellow card, and p2 has a goal; in the substitution p2
        // is the third argument and p1 the fifth.
        val matches = Matches(
            lineup(
                GoalEventData("g1", "match-7", p1, "10'", GoalEventData.Type.GOAL),
                GoalEventData("g2", "match-7", p1, "20'", GoalEventData.Type.OWN_GOAL),
                GoalEventData("g3", "match-7", p2, "30'", GoalEventData.Type.GOAL),
                CardEventData("c1", "match-7", p1, "40'", CardEventData.Type.YELLOW),
                SubstitutionEventData("s1", "match-7", p2, "60'", p1, null),
            )
        )
        val viewModel = viewModel(matches)
        // Events are read from the loaded lineup, so the test waits for Success first.
        idleUntil { viewModel.uiState.value is UIState.Success }

        val events = viewModel.getPlayerEvents("p1")
        assertEquals(listOf("s1"), events.substitutions.map { it.id })
        assertEquals(listOf("c1"), events.cards.map { it.id })
        // goals holds both kinds in event order, scoredGoals only GOAL and ownGoals only OWN_GOAL,
        // and p2's g3 appears in none of them.
        assertEquals(listOf("g1", "g2"), events.goals!!.goals.map { it.id })
        assertEquals(listOf("g1"), events.goals!!.scoredGoals.map { it.id })
        assertEquals(listOf("g2"), events.goals!!.ownGoals.map { it.id })
        // The player who went off has the substitution too, and no goals means none, not empty.
        val off = viewModel(Matches(lineup(SubstitutionEventData("s1", "match-7", p2, "60'", p1, null))))
        idleUntil { off.uiState.value is UIState.Success }
        assertEquals(listOf("s1"), off.getPlayerEvents("p2").substitutions.map { it.id })
        assertNull(off.getPlayerEvents("p2").goals)
    }

    @Test
    fun aChangedLineupStatusReloadsAndALostLineupShowsTheError() {
        val matches = Matches(lineup())
        val viewModel = viewModel(matches)
        // By the time the observer is set the first load has already run, hence one load.
        idleUntil { matches.observer != null }
        assertEquals(1, matches.loads)

        // The same status again: no reload. Then the tactical line-up is out, but the service has
        // none now: one reload, and the tab shows the error.
        matches.lineup = null
        // AVAILABLE is the status the view model was built with.
        matches.observer!!(LineupStatusModel.AVAILABLE)
        matches.observer!!(LineupStatusModel.TACTICAL_AVAILABLE)
        idleUntil { viewModel.uiState.value is UIState.Error }
        // The extra pause and idle give any further reload time to happen, so the count below is
        // exactly two.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, matches.loads)
        assertTrue(viewModel.uiState.value is UIState.Error)
    }
}
