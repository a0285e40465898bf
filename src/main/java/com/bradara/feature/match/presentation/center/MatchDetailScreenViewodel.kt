/*
 * Drives a match detail screen through one UIState flow that starts as Loading, becomes Success
 * once initialLoad gets the match (directly or via the fallback), or becomes Error if the fallback
 * throws. Three collectors started in init, plus subscribeMatchUpdates, each rewrite part of the
 * Success header (extras, tabs, video lock, or the whole details). While the state is not Success
 * they drop what they receive. Timeline events set hasMultipleEvents, which every later header
 * build reads. config is started at construction and stopped in onCleared, and theme and resource
 * id are resolved once from the opener arguments.
 */
package com.bradara.feature.match.presentation.center

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.navigation.MatchDetailOpenerData
import com.bradara.feature.core.navigation.PlayerDetailOpener
import com.bradara.feature.core.navigation.TabUiModel
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.panenka.compose.getThemeForCompetition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.track
import com.bradara.feature.match.presentation.timeline.TimelinePoolingService
import com.bradara.feature.match.ui.match.center.models.StreamingUiModel
import com.bradara.feature.match.ui.match.center.models.UefaVideoUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
internal class MatchDetailScreenViewodel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val application: Application,
    themeProvider: ThemeProvider,
    private val config: MatchDetailConfig,
    competitionSwitcher: CompetitionSwitcher,
    val playerDetailOpener: PlayerDetailOpener,
    uiResources: UefaUiResourcesProvider<CoreUiResources>,
    private val timelinePollingService: TimelinePoolingService,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Only this class writes the state; the screen observes it through the read-only uiStateFlow.
     */
    private val _uiState =
        MutableStateFlow<UIState<MatchDetailUiState>>(UIState.Loading)
    val uiStateFlow: StateFlow<UIState<MatchDetailUiState>> = _uiState
    private var updateJob: Job? = null
    /**
     * Stays false until the timeline collector sees events for this match, so headers built before
     * that are built with false.
     */
    private var hasMultipleEvents: Boolean = false

    /**
     * Both arguments come from the saved state; when openerData is null, competition falls back to
     * the selected one.
     */
    private val openerData = savedStateHandle.get<MatchDetailOpenerData>("args")
    private val startTab = savedStateHandle.get<TabUiModel.Tab?>("startTab")

    /**
     * The phase string maps by exact match: "PREQUALIFYING" and "QUALIFYING" get their own phases,
     * and any other value, null included, gets TOURNAMENT.
     */
    val theme = themeProvider.getThemeForCompetition(
        competitionId = openerData?.competitionId ?: competitionSwitcher.getSelectedCompetition().competitionId,
        seasonId = openerData?.seasonId.toString(),
        competitionPhase = when (openerData?.phase) {
            "PREQUALIFYING" -> ThemeCompetitionPhase.PREQUALIFYING
            "QUALIFYING" -> ThemeCompetitionPhase.QUALIFYING
            else -> ThemeCompetitionPhase.TOURNAMENT
        }
    )

    /**
     * Unlike the theme above, the phase here goes through ThemeCompetitionPhase.fromName instead
     * of the explicit when mapping.
     */
    val resourceId =
        (uiResources.resolve(
            competitionId = openerData?.competitionId ?: competitionSwitcher.getSelectedCompetition().competitionId,
            seasonId = openerData?.seasonId.toString(),
            phase = ThemeCompetitionPhase.fromName(openerData?.phase)
        ) as CoreUiResources).getResId()

    init {
        // config is started before the collectors subscribe to its flows, and is stopped again in
        // onCleared.
        config.start()

        viewModelScope.launch {
            // With collectLatest, a new event cancels any unfinished handling of the previous one;
            // extras are recomputed from the current details and only that header field changes.
            config.eventFlow().collectLatest {
                val current = (_uiState.value as? UIState.Success)?.data ?: return@collectLatest
                _uiState.value = UIState.Success(
                    current.copy(header = current.header.copy(extras = config.extras(current.details)))
                )
            }
        }

        viewModelScope.launch {
            // The polling service can emit for other matches, so anything whose id differs from
            // the opener's match id is skipped.
            timelinePollingService.getTimelineEvents().collectLatest { (matchId, data) ->
                if (matchId != openerData?.matchId) return@collectLatest
                // Set before the Success check so the flag is kept even while loading; for
                // example, two events give true, while one or none give false.
                hasMultipleEvents = data.size > 1
                val current = (_uiState.value as? UIState.Success)?.data ?: return@collectLatest
                // Only the rebuilt tabs are copied in, keeping the rest of the header and the
                // currently selected tab.
                val header = config.buildHeader(current.details, current.header.info.tab, hasMultipleEvents)
                _uiState.value = UIState.Success(
                    current.copy(header = current.header.copy(tabs = header.tabs))
                )
            }
        }

        viewModelScope.launch {
            // Pushes the lock flag into every UefaVideoUiModel header. Other video types pass
            // through unchanged, a null video list becomes an empty one, and null streaming stays
            // null.
            config.lockedFlow().collectLatest { locked ->
                val current = (_uiState.value as? UIState.Success)?.data ?: return@collectLatest
                val header = current.header
                val streaming = header.streaming?.let { streamingUi ->
                    StreamingUiModel(
                        videos = streamingUi.videos?.map { video ->
                            if (video is UefaVideoUiModel)
                                UefaVideoUiModel(
                                    video.videoHeader.copy(isContentLocked = locked)
                                ) else video
                        } ?: emptyList()
                    )
                }
                _uiState.value = UIState.Success(
                    current.copy(header = header.copy(streaming = streaming))
                )
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        config.stop()
    }

    /**
     * A null result from fetchMatch triggers the fallback fetch. Only an exception from the
     * fallback path is turned into UIState.Error.
     */
    fun initialLoad(matchId: String) {
        viewModelScope.launch {
            val details = config.fetchMatch(matchId)
            if (details != null) {
                val header = config.buildHeader(details, startTab, hasMultipleEvents)
                _uiState.value = UIState.Success(MatchDetailUiState(details, header))
                return@launch
            }

            try {
                val fallbackDetails = config.fetchMatchFallback(matchId)
                val fallbackHeader = config.buildHeader(fallbackDetails, startTab, hasMultipleEvents)
                _uiState.value = UIState.Success(
                    MatchDetailUiState(fallbackDetails, fallbackHeader)
                )
            } catch (e: Exception) {
                _uiState.value = UIState.Error(throwable = e)
            }
        }
    }

    /**
     * Polling results are not returned here; they arrive through the timeline collector in init.
     */
    fun loadData(matchId: String) {
        viewModelScope.launch {
            timelinePollingService.startPolling(matchId)
        }
    }

    /**
     * catch with an empty body stops collection quietly on an upstream error. Each update replaces
     * the details wholesale but keeps the selected tab, and updates before the first Success are
     * dropped.
     */
    fun subscribeMatchUpdates(matchId: String) {
        viewModelScope.launch {
            config.updates(matchId)
                .catch { }.collect { details ->
                    val current = (_uiState.value as? UIState.Success)?.data
                        ?: return@collect
                    val header = config.buildHeader(
                        details,
                        current.header.info.tab,
                        hasMultipleEvents
                    )
                    _uiState.value = UIState.Success(
                        MatchDetailUiState(
                            header = header,
                            details = details,
                        )
                    )
                }
        }
    }

    /**
     * Does nothing for an out-of-range tab index or when config has no tracking definition for
     * that tab.
     */
    fun onTrackTabSelected(state: MatchDetailUiState, tabIndex: Int) {
        viewModelScope.launch {
            val tabModel = state.header.tabs.getOrNull(tabIndex) ?: return@launch
            val definition = config.trackingDefinition(tabModel.tab, state.details)
            definition?.let { GlobalTrackerHelper.track(application, definition) }
        }
    }
}
