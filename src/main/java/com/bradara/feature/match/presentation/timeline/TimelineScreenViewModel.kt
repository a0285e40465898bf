package com.bradara.feature.match.presentation.timeline

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.feature.core.navigation.PlayerDetailOpener
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.getThemeForCompetitionAndPhase
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.match.api.model.event.EventResponse
import com.bradara.feature.match.ui.timeline.models.EventUiModel
import com.bradara.feature.core.navigation.PlayerDetailParams
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform

@HiltViewModel(assistedFactory = TimelineScreenViewModelFactory::class)
internal class TimelineScreenViewModel @AssistedInject constructor(
    internal val playerDetailOpener: PlayerDetailOpener,
    timelinePoolingService: TimelinePoolingService,
    themeProvider: ThemeProvider,
    timelineConfig: TimelineConfig,
    @Assisted("competitionId") internal val competitionId: String,
    @Assisted("phase") phaseOfCompetition: String,
    @Assisted("seasonYear") private val competitionSeasonId: String,
    @Assisted("matchId") internal val matchId: String,
    @Assisted("homeTeamId") internal val homeTeamId: String,
    @Assisted("awayTeamId") internal val awayTeamId: String,
    @Assisted("isTimelineEnabled") matchResult: Boolean,
    @Assisted("isLiveMatch") internal val isLive: Boolean
) : ViewModel() {

    val theme: Theme = themeProvider.getThemeForCompetitionAndPhase(
        competitionId,
        competitionSeasonId,
        ThemeCompetitionPhase.fromName(phaseOfCompetition)
    )

    /**
     * Live flag for this match only, since updates for other match ids are dropped. Until a
     * matching update arrives, the passed-in matchResult is used. The upstream stays subscribed
     * for 5 seconds after the last collector leaves, so a quick resubscribe does not restart it.
     */
    private val events: StateFlow<Boolean> = timelineConfig.subscribeAllMatchUpdates()
        .transform<TimelineMatchData, TimelineMatchData> {
            // Forwards an update only when its matchId equals this view model's matchId.
            MatchDataFilterCollector(this, this@TimelineScreenViewModel).emit(it)
        }
        .map { it.isLive }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = matchResult
        )

    /**
     * Stays Loading until the first event list for this match id arrives. Because events always
     * holds a value, combine then emits Success at once, and again on every new list or change to
     * the live flag.
     */
    val uiState: StateFlow<UIState<TimelineUiState>> =
        MatchEventsFilterFlow(timelinePoolingService.exposedEventsFlow, this)
            .map { it.second }
            .transform<List<EventResponse>, List<EventUiModel>> {
                MatchEventsMapCollector(this, this@TimelineScreenViewModel).emit(it)
            }
            .combine(events) { timelineEvents, matchIsLive ->
                UIState.Success(TimelineUiState(matchIsLive, timelineEvents))
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = UIState.Loading
            )

    /** Opens the page of the player whose name was tapped, in this match's competition and season. */
    fun onPlayerNameClicked(playerId: String) {
        playerDetailOpener.openPlayerDetail(
            playerId,
            matchId,
            null,
            listOf(PlayerDetailParams(competitionId = competitionId, season = competitionSeasonId)),
        )
    }
}
