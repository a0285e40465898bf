/*
 * Runs TimelineScreenViewModel with a real TimelinePoolingService on the unconfined dispatcher,
 * over a repository whose API throws on any call. The test pushes pairs of match id and event list
 * straight into the pooling service's exposed flow, sends live updates through its own shared
 * flow, and idles the main looper after each emission. A coroutine on the main dispatcher collects
 * uiState while the rows and the live flag are checked and is cancelled before the click. Tapped
 * names go to an opener that records its arguments, so the last check reads what the view model
 * passed on.
 */
package com.bradara.feature.match.presentation.timeline

import android.app.Application
import com.bradara.euro2016.R
import com.bradara.feature.common.api.competition.models.Coach
import com.bradara.feature.common.api.competition.models.Player
import com.bradara.feature.common.api.competition.models.PlayerTranslations
import com.bradara.feature.common.api.competition.models.team.Team
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.core.navigation.PlayerDetailOpener
import com.bradara.feature.core.navigation.PlayerDetailParams
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaThemeIdentifierProvider
import com.bradara.feature.core.panenka.compose.defaultTheme
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.match.api.IMatchApi
import com.bradara.feature.match.api.model.Phase
import com.bradara.feature.match.api.model.event.EventActor
import com.bradara.feature.match.api.model.event.EventActorType
import com.bradara.feature.match.api.model.event.EventResponse
import com.bradara.feature.match.api.model.event.EventSubType
import com.bradara.feature.match.api.model.event.EventTime
import com.bradara.feature.match.api.model.event.EventType
import com.bradara.feature.match.api.repository.MatchRepository
import com.bradara.feature.match.api.source.MatchLocalDataSource
import com.bradara.feature.match.api.source.MatchRemoteDataSource
import com.bradara.feature.match.ui.timeline.models.RegularEventUiModel
import com.bradara.feature.match.ui.timeline.models.RegularEventUiModel.RegularEventUiType
import com.bradara.feature.match.ui.timeline.models.TimeEventUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The match timeline: the polled events of this match only, mapped to timeline rows (sides,
 * clickable player ids, the substitution's second line, phase ends), the live flag of this match's
 * updates, and a tapped name opening that player's page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimelineScreenViewModelTest {

    /**
     * Each opener call's arguments, in call order.
     */
    private val opened = mutableListOf<List<Any?>>()
    /**
     * replay = 1 keeps the last update for a subscriber that arrives late.
     */
    private val updates = MutableSharedFlow<TimelineMatchData>(replay = 1)
    /**
     * Unconfined runs the service's coroutines in whichever thread resumes them, with no separate
     * dispatch.
     */
    private val pooling = TimelinePoolingService(Dispatchers.Unconfined, MatchRepository(MatchRemoteDataSource(NoApi), MatchLocalDataSource()))

    /**
     * The home and away team ids here decide each row's side, and the match id is what events and
     * updates are filtered by.
     */
    private val viewModel = TimelineScreenViewModel(
        playerDetailOpener = object : PlayerDetailOpener {
            override fun openPlayerDetail(
                playerId: String, matchId: String?, teamId: String?, playerDetailParams: List<PlayerDetailParams>
            ) {
                opened += listOf(playerId, matchId, teamId, playerDetailParams)
            }
        },
        timelinePoolingService = pooling,
        themeProvider = object : ThemeProvider {
            override val identifierProvider = object : UefaThemeIdentifierProvider {
                override fun findThemeIdentifiers(competitionId: String?, seasonId: String?, competitionPhase: ThemeCompetitionPhase?) = emptyList<String>()
                override fun listThemeIdentifiers(competitionId: String, seasonId: String?, competitionPhase: ThemeCompetitionPhase?) = emptyList<String>()
            }
            override val theme: Theme = defaultTheme
            override fun applyOverrides(themeOverrides: MutableList<String>) = Unit
            override fun createTheme(themeOverrides: List<String>?): Theme = defaultTheme
            override fun update() = Unit
        },
        timelineConfig = object : TimelineConfig {
            override fun subscribeAllMatchUpdates() = updates
        },
        competitionId = "1",
        phaseOfCompetition = "TOURNAMENT",
        competitionSeasonId = "2025",
        matchId = "2036000",
        homeTeamId = "50051",
        awayTeamId = "52816",
        matchResult = false,
        isLive = true,
    )

    /**
     * Only the id varies, and it is passed in two places; the other fields are blank or fixed.
     */
    private fun team(id: String) = Team(id, null, null, null, "", "", "", false, id, false, null, "CLUB", "", null)

    private fun player(id: String, name: String, teamId: String) = EventActor(
        Player(
            id, null, null, name, PlayerTranslations(emptyMap(), emptyMap(), null, emptyMap(), null, null, null),
            null, null, null, null, null, null, Gender.MALE, null, null, null, null, null,
        ),
        team(teamId),
        EventActorType.PLAYER,
    )

    /**
     * Every event gets id e, this match's id and minute 63, which the rows show as 63'.
     */
    private fun event(
        type: EventType,
        subType: EventSubType? = null,
        phase: Phase? = null,
        primary: EventActor? = null,
        secondary: EventActor? = null,
    ) = EventResponse("e", "2036000", phase, type, subType, null, EventTime(63, null, null), primary, secondary, null, null)

    /**
     * Throws ClassCastException if the state is not Success.
     */
    private fun timeline() = (viewModel.uiState.value as UIState.Success).data

    @Test
    fun mapsThisMatchsEventsToTimelineRows() {
        // The screen's collection, which keeps the view model's flows running.
        val screen = CoroutineScope(Dispatchers.Main).launch { viewModel.uiState.collect {} }
        // Lets the collection start before anything is emitted.
        ShadowLooper.idleMainLooper()
        val home = player("100", "Home Striker", "50051")
        val away = player("200", "Away Back", "52816")
        val coach = EventActor(Coach(null, null), team("52816"), EventActorType.COACH)
        // The two second-half phase events give a single full-time row, so five events make four
        // rows.
        pooling.exposedEventsFlow.tryEmit(
            "2036000" to listOf(
                event(EventType.GOAL, EventSubType.OWN, primary = home),
                event(EventType.SUBSTITUTION, primary = away, secondary = player("201", "Away Sub", "52816")),
                event(EventType.YELLOW_CARD, primary = coach),
                event(EventType.END_PHASE, phase = Phase.SECOND_HALF),
                event(EventType.START_PHASE, phase = Phase.SECOND_HALF),
            )
        )
        ShadowLooper.idleMainLooper()
        // Another match's events leave this timeline as it is.
        pooling.exposedEventsFlow.tryEmit("other" to listOf(event(EventType.RED_CARD, primary = home)))
        ShadowLooper.idleMainLooper()

        val state = timeline()
        // The live flag is expected to be false until an update for this match arrives.
        assertEquals(false, state.isLive)
        assertEquals(4, state.events.size)
        val ownGoal = state.events[0] as RegularEventUiModel
        // An own goal stands on the other team's side; the name opens the scorer.
        assertEquals(RegularEventUiType.AWAY, ownGoal.eventType)
        // The own-goal icon is used here, not the plain goal one.
        assertEquals(R.drawable.ic_event_own_goal, ownGoal.iconResId)
        assertEquals("63'", ownGoal.minute)
        assertEquals("100", ownGoal.playerId)
        // A substitution shows the player coming on, with a second line for the player going off.
        val substitution = state.events[1] as RegularEventUiModel
        assertEquals(RegularEventUiType.AWAY, substitution.eventType)
        // The row's name and id come from the secondary actor, the player coming on; the primary
        // actor, going off, becomes the secondary id.
        assertEquals("Away Sub", substitution.playerName)
        assertEquals("201", substitution.playerId)
        assertEquals("200", substitution.secondaryPlayerId)
        // The description carries the substitution's second line.
        assertNotNull(substitution.description)
        // A coach's card has no player to open.
        assertNull((state.events[2] as RegularEventUiModel).playerId)
        // The second-half phase events end in the full-time marker.
        assertEquals(TimeEventUiModel(R.string.core_lib_title_full_time), state.events[3])

        // Only this match's updates set the live flag.
        updates.tryEmit(TimelineMatchData("2036000", isLive = true))
        ShadowLooper.idleMainLooper()
        updates.tryEmit(TimelineMatchData("other", isLive = false))
        ShadowLooper.idleMainLooper()
        assertEquals(true, timeline().isLive)
        // Live updates leave the event rows untouched.
        assertEquals(4, timeline().events.size)
        // Collection stops here; the click below goes straight to the opener.
        screen.cancel()

        viewModel.onPlayerNameClicked("201")
        // The opener gets the tapped id, this match, no team id, and params built from the
        // competition id and season id passed at construction.
        assertEquals(listOf(listOf("201", "2036000", null, listOf(PlayerDetailParams(competitionId = "1", season = "2025")))), opened)
    }

    private companion object {
        // No events are fetched here: the test hands the polled events to the pooling service's flow.
        val NoApi = Proxy.newProxyInstance(IMatchApi::class.java.classLoader, arrayOf(IMatchApi::class.java)) { _, _, _ ->
            throw UnsupportedOperationException()
        } as IMatchApi
    }
}
