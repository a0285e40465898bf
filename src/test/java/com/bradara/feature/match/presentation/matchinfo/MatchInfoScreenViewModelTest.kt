/*
 * Builds MatchInfoScreenViewModel with a MatchInfoConfig whose first load is a one-value flow of
 * the given data and whose updates come from a shared flow the test holds. It also gets a theme
 * provider that always gives the default theme and resources that answer only the match header
 * position. After each emission the test idles the main looper, and uiState then holds Success
 * wrapping the latest data, or Error when that data is null. Both config calls record the position
 * and match id they receive, so the test can check that they use the header position for this
 * match.
 */
package com.bradara.feature.match.presentation.matchinfo

import android.app.Application
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaThemeIdentifierProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.panenka.compose.defaultTheme
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.match.ui.matchinfo.MatchInfoComponentData
import com.bradara.ucl.di.matchcenter.MatchInfoConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOf
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The match info tab: the first load and then the polled updates become the screen's state (a
 * match that could not be had shows the error), read at the competition's header position.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MatchInfoScreenViewModelTest {

    /**
     * One entry per config call, in call order.
     */
    private val positions = mutableListOf<Pair<Int, String>>()
    /**
     * replay = 1 keeps the latest update for a subscriber that arrives after it was emitted.
     */
    private val updates = MutableSharedFlow<MatchInfoComponentData?>(replay = 1)

    private fun viewModel(firstLoad: MatchInfoComponentData?) = MatchInfoScreenViewModel(
        matchInfoConfig = object : MatchInfoConfig {
            override suspend fun loadMatchInfo(position: Int, matchId: String): Flow<MatchInfoComponentData?> {
                positions += position to matchId
                // flowOf(null) emits a single null, which the view model shows as Error.
                return flowOf(firstLoad)
            }

            override suspend fun subscribeMatchUpdates(position: Int, matchId: String): Flow<MatchInfoComponentData?> {
                positions += position to matchId
                return updates
            }
        },
        themeProvider = object : ThemeProvider {
            // No identifiers means no theme overrides to look up.
            override val identifierProvider = object : UefaThemeIdentifierProvider {
                override fun findThemeIdentifiers(competitionId: String?, seasonId: String?, competitionPhase: ThemeCompetitionPhase?) = emptyList<String>()
                override fun listThemeIdentifiers(competitionId: String, seasonId: String?, competitionPhase: ThemeCompetitionPhase?) = emptyList<String>()
            }
            override val theme: Theme = defaultTheme
            override fun applyOverrides(themeOverrides: MutableList<String>) = Unit
            override fun createTheme(themeOverrides: List<String>?): Theme = defaultTheme
            override fun update() = Unit
        },
        uiResources = resources,
        matchId = "2036",
        competitionId = "1",
        seasonYear = "2025",
        phase = "TOURNAMENT",
    )

    @Test
    fun theLoadThenTheUpdatesMakeTheStateAndAMissingMatchShowsTheError() {
        val first = info("Wembley")
        val vm = viewModel(first)
        ShadowLooper.idleMainLooper()
        // At this point only the first load has produced a value.
        assertEquals(UIState.Success(MatchInfoUiState(first)), vm.uiState.value)
        // Both calls read the competition's match header position, for this match.
        assertEquals(listOf(HEADER_POSITION to "2036", HEADER_POSITION to "2036"), positions)

        val updated = info("Allianz Arena")
        updates.tryEmit(updated)
        ShadowLooper.idleMainLooper()
        assertEquals(UIState.Success(MatchInfoUiState(updated)), vm.uiState.value)

        // A null update turns a shown match back into Error.
        updates.tryEmit(null)
        ShadowLooper.idleMainLooper()
        assertTrue(vm.uiState.value is UIState.Error)
    }

    @Test
    fun aMatchThatCouldNotBeLoadedShowsTheErrorUntilAnUpdateArrives() {
        val vm = viewModel(null)
        ShadowLooper.idleMainLooper()
        // The null first load shows as Error even though the update flow is already subscribed.
        assertTrue(vm.uiState.value is UIState.Error)

        val updated = info("San Siro")
        updates.tryEmit(updated)
        ShadowLooper.idleMainLooper()
        // An update replaces the Error with Success.
        assertEquals(UIState.Success(MatchInfoUiState(updated)), vm.uiState.value)
    }

    /**
     * Builds match info that differs only in its stadium name, so the states compare by that name.
     */
    private fun info(stadium: String) = MatchInfoComponentData(
        stadiumInfo = MatchInfoComponentData.StadiumInfoUiModel(stadium, null, null, 0, false),
        weatherInfo = null,
        refereeInfo = MatchInfoComponentData.MatchInfoReferees(null, LinkedHashMap()),
        matchRoundName = null,
        matchKickOffDateTime = null,
    )

    private companion object {
        // The value returned as the header position; the assertions compare the recorded positions
        // against it.
        const val HEADER_POSITION = 7

        // The competition's resources: only the match header position is read.
        val coreResources = Proxy.newProxyInstance(
            CoreUiResources::class.java.classLoader, arrayOf(CoreUiResources::class.java)
        ) { _, method, _ ->
            if (method.name == "getMatchesHeaderBackground") HEADER_POSITION else throw UnsupportedOperationException(method.name)
        } as CoreUiResources

        // Every other method throws with its own name, so an unexpected read shows up in the
        // failure.
        @Suppress("UNCHECKED_CAST")
        val resources = Proxy.newProxyInstance(
            UefaUiResourcesProvider::class.java.classLoader, arrayOf(UefaUiResourcesProvider::class.java)
        ) { _, method, _ ->
            if (method.name == "getResourcesForCompetition") coreResources else throw UnsupportedOperationException(method.name)
        } as UefaUiResourcesProvider<CoreUiResources>
    }
}
