/*
 * Builds the simulator screen view model on mostly stubbed collaborators, with a match API that
 * answers getMatches with twelve fixed matches. It checks that a score tapped after a sync of all
 * scores has started is kept. Match "sim0" is live at 1-0. The test lowers its home score, starts
 * the sync, raises its away score, and then advances the main looper by 2.5 seconds. The view
 * model runs on Dispatchers.Main, which under Robolectric is the main looper, so time only moves
 * when the test idles that looper. It expects the panel row and the storage both to end at 1-1.
 */
package com.bradara.feature.simulator.presentation

import android.app.Application
import android.os.Looper
import com.bradara.android.core.helper.MatchUnitCompositionMapper
import com.bradara.android.core.testing.SettingsFixture
import com.bradara.android.core.testing.competitionJson
import com.bradara.android.core.testing.settingsJson
import com.bradara.android.core.testing.settle
import com.bradara.android.core.testing.stub
import com.bradara.feature.common.api.competition.models.team.Team
import com.bradara.feature.common.api.competition.repository.CompetitionRepository
import com.bradara.feature.common.api.competition.source.CompetitionRemoteDataSource
import com.bradara.feature.common.datamodels.general.MatchCompetitionData
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.defaultTheme
import com.bradara.feature.eidos.video.service.EidosVideoService
import com.bradara.feature.match.api.IMatchApi
import com.bradara.feature.match.api.model.KickOffTime
import com.bradara.feature.match.api.model.Match
import com.bradara.feature.match.api.model.MatchDay
import com.bradara.feature.match.api.model.MatchStatus
import com.bradara.feature.match.api.model.ScoreWrapper
import com.bradara.feature.match.api.repository.MatchRepository
import com.bradara.feature.match.api.source.MatchLocalDataSource
import com.bradara.feature.match.api.source.MatchRemoteDataSource
import com.bradara.feature.match.presentation.bracket.mapper.BracketServiceMapper
import com.bradara.feature.match.presentation.bracket.service.IMatchPollingService
import com.bradara.feature.match.ui.data.MatchUnitUiModel
import com.bradara.feature.simulator.compose.panel.data.SimulatorPanelMatchUiModel
import com.bradara.feature.simulator.compose.panel.data.SimulatorPanelMatchUiModel.ScoreAction
import com.bradara.feature.simulator.compose.panel.data.SimulatorPanelMatchUiModel.SimulationScore
import com.bradara.feature.simulator.data.storage.UserSimulationDataStorage
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.features.eidos.api.source.EidosRemoteDataSource
import com.bradara.features.eidos.api.source.EidosRoomDataSource
import com.bradara.features.eidos.api.source.LikeDislikeLocalDataSource
import com.bradara.features.mas.repository.MasRepository
import com.haroldadmin.cnradapter.NetworkResponse
import java.time.Duration
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The simulator's results panel: a sync of the live scores keeps what was tapped while its button spun. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SimulatorScreenViewModelTest {

    /**
     * Competition id "1" matches the id given to the view model and the competition data of every
     * match.
     */
    private val fixture = SettingsFixture(settingsJson(competitionJson("UCL", "1")))

    /**
     * Only the ids vary between teams; each team also uses its id as its name and code.
     */
    private fun team(id: String) = Team(id, id, null, null, "", "", "", false, id, false, null, "CLUB", "", null)

    // 24 teams, as the bracket reads 24 table places, in 12 matches of one matchday; "sim0" is live at 1-0.
    private val matches = (0 until 12).map { i ->
        Match(
            "sim$i", null, 2025, team("a$i"), team("h$i"), MatchCompetitionData("1", MatchCompetitionData.Translations(emptyMap()), null),
            KickOffTime(Date(), null), if (i == 0) MatchStatus.LIVE else MatchStatus.UPCOMING, null, null, null, null, null, null,
            MatchDay("md1", null, null, "r1", "1", null, null, null), null, null, null, null,
            if (i == 0) ScoreWrapper(null, null, null, ScoreWrapper.Score(1, 0)) else null, null, null, null, null, null, null,
        )
    }

    /**
     * This same storage instance is passed to the view model, so the test can read back what the
     * view model saved.
     */
    private val storage = UserSimulationDataStorage(fixture.app)

    private val viewModel = run {
        val app = fixture.app
        val rsRepository = fixture.rsRepository
        val competitions = CompetitionRepository(CompetitionRemoteDataSource(stub()))
        val eidos = EidosRepository(
            EidosRemoteDataSource(stub()), EidosRoomDataSource(fixture.moshi, stub()), Environment.PROD, LikeDislikeLocalDataSource(app),
        )
        // The stub answers by method name: getMatches gets the twelve matches wrapped in a
        // success, and every other name gets null.
        val matchApi = stub<IMatchApi> { name, _ -> if (name == "getMatches") NetworkResponse.Success<List<Match>, Unit>(matches) else null }
        // The leading "1" is the competition id, matching the fixture's settings.
        SimulatorScreenViewModel(
            "1", stub(), stub(),
            MatchRepository(MatchRemoteDataSource(matchApi), MatchLocalDataSource()), rsRepository,
            EidosVideoService(eidos, MasRepository(stub()), Environment.PROD),
            stub<ISimulatorPreferences> { _, _ -> flowOf(emptyList<Any>()) }, stub(), storage,
            BracketServiceMapper(
                fixture.switcher, stub(), competitions, fixture.structures,
                MatchUnitCompositionMapper(stub(), rsRepository, stub(), stub(), stub()), rsRepository,
            ),
            fixture.structures, competitions, fixture.getter, stub<IMatchPollingService> { _, _ -> emptyFlow<MatchUnitUiModel>() },
            stub<ThemeProvider> { name, _ -> if (name == "getTheme") defaultTheme else null }, CoroutineScope(Dispatchers.Main),
        )
    }

    @Test
    fun aScoreTappedWhileTheSyncSpinsIsSyncedAndNotOverwritten() {
        // Score actions are sent only once the view model has produced a state.
        settle { viewModel.getCurrentState() != null }
        // 0-0 against the live 1-0 is a conflict, and so is the 0-1 tapped during the sync's 2.5 seconds.
        viewModel.onScoreAction("sim0", ScoreAction.REMOVE_HOME)
        viewModel.onSyncAllClick()
        viewModel.onScoreAction("sim0", ScoreAction.ADD_AWAY)
        // Advancing the looper by the sync's 2.5 seconds lets the sync run to its end before the
        // row is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))

        // All match days' items are flattened. single fails if "sim0" is missing or appears more
        // than once, and the cast follows the type check inside it.
        val row = viewModel.getCurrentState()!!.simulatorPageData.matchesByMatchDays.values.flatten()
            .single { it is SimulatorPanelMatchUiModel && it.id == "sim0" } as SimulatorPanelMatchUiModel
        // The expected 1-1 is neither the live 1-0 nor the 0-1 tapped during the sync.
        assertEquals(SimulationScore.PredictedSimulationScore(1, 1), row.simulationScore)
        // Waiting for the save also lets it finish on this test's main looper, as the store runs its edits there.
        fun saved() = runBlocking { withTimeoutOrNull(100) { storage.getSimulation("sim0") } }
        settle { saved() == (1 to 1) }
        assertEquals(1 to 1, saved())
    }
}
