/*
 * Checks which competition and phase the team detail stats tab selects from its initial data, and
 * what it selects when a competition is picked in the switcher. The view model runs on
 * SettingsFixture's remote settings. Collaborators the tests do not drive are stubs, and the theme
 * provider and UI resources are stubs that answer by method name. StatsTabInitialData carries an
 * id, three competition-and-phase pairs (next, previous, fallback) and statistics keyed by
 * competition id. Each check reads the resulting state back from uiState, which must be Success.
 */
package com.bradara.feature.teamdetail.presentation.subscreens.stats

import android.app.Application
import com.bradara.android.core.testing.SettingsFixture
import com.bradara.android.core.testing.stub
import com.bradara.feature.common.datamodels.competition.CompetitionAndPhase
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.stats.StatsCompetitionPhase
import com.bradara.feature.common.datamodels.stats.StatsPhaseDataModel
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.language.ContextStringsHelper
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaThemeIdentifierProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.panenka.compose.defaultTheme
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.teamdetail.presentation.subscreens.stats.helpers.StatsClubStatsCreator
import com.bradara.feature.teamdetail.presentation.subscreens.stats.model.ClubPhaseStatistics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The team detail stats tab: which competition and phase it opens on, on the shipped remote settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StatsViewModelTest {

    /**
     * App and settings pieces all come from one fixture, so the view model and the strings helper
     * see the same settings.
     */
    private val fixture = SettingsFixture()
    private val app = fixture.app
    private val helper = fixture.getter
    private val switcher = fixture.switcher
    private val structures = fixture.structures
    private val rsRepository = fixture.rsRepository

    /**
     * Answers by method name: a stub identifier provider, the default theme for either theme
     * lookup, and null for any other call.
     */
    private val themes = stub<ThemeProvider> { name, _ ->
        when (name) {
            "getIdentifierProvider" -> stub<UefaThemeIdentifierProvider>()
            "createTheme", "getTheme" -> defaultTheme
            else -> null
        }
    }
    /**
     * Every call on the resources provider returns a stub CoreUiResources.
     */
    private val uiResources = stub<UefaUiResourcesProvider<CoreUiResources>> { _, _ -> stub<CoreUiResources>() }

    /**
     * Collaborators are passed by position. The CompetitionTheme factory stub builds a real
     * CompetitionTheme from its arguments: a string, a nullable string and a nullable theme phase.
     */
    private val viewModel = StatsViewModel(
        rsRepository, stub(), StatsClubStatsCreator(app), ContextStringsHelper(rsRepository, helper, switcher),
        structures, switcher, app,
        stub<CompetitionTheme.Factory> { _, a ->
            CompetitionTheme(themes, uiResources, a!![0] as String, a[1] as String?, a[2] as ThemeCompetitionPhase?)
        },
        stub(), uiResources, themes,
    )

    /**
     * Wraps a phase with no team statistics and no scorers, with the phase's label taken from the
     * app resources. Having the phase in the list is what counts as having statistics below.
     */
    private fun phase(phase: StatsCompetitionPhase) =
        ClubPhaseStatistics(StatsPhaseDataModel.fromCompetitionPhase(app.resources, phase), null, null)

    /**
     * The cast fails unless the state is Success, so every read also checks that.
     */
    private fun shown() = (viewModel.uiState.value as UIState.Success).data

    @Test
    fun theTabOpensOnTheFirstOfNextAndPreviousPhaseWithStatisticsElseOnTheFallback() {
        // Competition 1 has qualifying and tournament entries; competition 5 has none.
        val stats = mapOf("1" to listOf(phase(StatsCompetitionPhase.QUALIFYING), phase(StatsCompetitionPhase.TOURNAMENT)))

        // The next competition (another one) has none, the previous phase has some: it opens there.
        viewModel.updateState(
            StatsTabInitialData(
                "1", CompetitionAndPhase("5", CompetitionPhaseModel.TOURNAMENT),
                CompetitionAndPhase("1", CompetitionPhaseModel.QUALIFYING),
                CompetitionAndPhase("1", CompetitionPhaseModel.TOURNAMENT), stats,
            )
        )
        // The next pair, competition 5, is absent from the map and is passed over. The previous
        // pair, 1 and QUALIFYING, is present and selected.
        assertEquals("1", shown().competitionId)
        assertEquals(CompetitionPhaseModel.QUALIFYING, shown().selectedPhase!!.phase)
        // Both of its phases are offered in the dropdown.
        assertEquals(
            listOf(CompetitionPhaseModel.QUALIFYING, CompetitionPhaseModel.TOURNAMENT),
            shown().availablePhases.map { it.phase }
        )

        // Neither has statistics: the fallback's phase is shown.
        viewModel.updateState(
            StatsTabInitialData(
                "1", CompetitionAndPhase("5", CompetitionPhaseModel.TOURNAMENT),
                CompetitionAndPhase("1", CompetitionPhaseModel.PREQUALIFYING),
                CompetitionAndPhase("1", CompetitionPhaseModel.TOURNAMENT), stats,
            )
        )
        // 1 and PREQUALIFYING has no entry, so the fallback pair, 1 and TOURNAMENT, is selected.
        assertEquals(CompetitionPhaseModel.TOURNAMENT, shown().selectedPhase!!.phase)
        assertEquals("1", shown().selectedCompetition!!.competitionId)
    }

    @Test
    fun pickingACompetitionWhoseSwitcherItemHasNoPhaseOpensItsTournament() {
        val stats = mapOf("1" to listOf(phase(StatsCompetitionPhase.QUALIFYING), phase(StatsCompetitionPhase.TOURNAMENT)))
        // Same start as the first test: the tab opens on 1 and QUALIFYING.
        viewModel.updateState(
            StatsTabInitialData(
                "1", CompetitionAndPhase("5", CompetitionPhaseModel.TOURNAMENT),
                CompetitionAndPhase("1", CompetitionPhaseModel.QUALIFYING),
                CompetitionAndPhase("1", CompetitionPhaseModel.TOURNAMENT), stats,
            )
        )

        // A single-phase competition's switcher item carries the structure's phase, which may be null.
        StatsCompetitionSelectedReference(viewModel)(shown().selectedCompetition!!.copy(phase = null))

        assertEquals("1", shown().competitionId)
        // With a null phase the tab moves to the competition's TOURNAMENT phase rather than
        // staying on QUALIFYING.
        assertEquals(CompetitionPhaseModel.TOURNAMENT, shown().selectedPhase!!.phase)
    }
}
