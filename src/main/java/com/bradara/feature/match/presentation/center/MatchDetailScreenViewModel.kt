/*
 * Holds the match detail screen's state as one flow of loading, success or error, which tasks and
 * collectors replace by copying the current success value. Theme and header background are
 * resolved once at construction from the navigation arguments, falling back to the selected
 * competition. The init block starts three collectors, for notification updates, timeline events
 * and login state, and each leaves the state alone until a success exists. That means initialLoad
 * must publish before they have any effect. The preference listener registered in init is
 * unregistered in onCleared.
 */
package com.bradara.feature.match.presentation.center

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.ui.compose.data.VideoHeaderModel
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.core.navigation.MatchDetailOpenerData
import com.bradara.feature.core.navigation.PlayerDetailOpener
import com.bradara.feature.core.navigation.TabUiModel
import com.bradara.feature.core.navigation.links.LinkNavigationHandler
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.panenka.compose.getThemeForCompetitionAndPhase
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.match.api.repository.MatchRepository
import com.bradara.feature.match.presentation.timeline.TimelinePoolingService
import com.bradara.feature.match.presentation.timeline.timelineEventTypes
import com.bradara.feature.match.ui.match.center.models.UefaVideoUiModel
import com.bradara.ucl.di.matchcenter.PushChannelPreferenceListener
import com.bradara.ucl.helper.idp.IdpHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class MatchDetailScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    themeProvider: ThemeProvider,
    competitionSwitcher: CompetitionSwitcher,
    uiResources: UefaUiResourcesProvider<CoreUiResources>,
    val videoPlayerManager: VideoPlayerManager,
    internal val playerDetailOpener: PlayerDetailOpener,
    private val matchDetailConfig: MatchDetailConfig,
    internal val timelinePollingService: TimelinePoolingService,
    internal val rsRepository: RSRepository,
    internal val matchRepository: MatchRepository,
    internal val ioDispatcher: CoroutineDispatcher,
    internal val linkNavigationHandler: LinkNavigationHandler,
    internal val loginManagerProvider: LoginManagerProvider
) : ViewModel() {

    /**
     * Starts as Loading; only MatchDetailInitialLoadTask moves it out of Loading, and every other
     * writer rebuilds it from the current Success value.
     */
    internal val uiState = MutableStateFlow<UIState<MatchDetailUiState>>(UIState.Loading)
    /**
     * Read-only view for the UI; writes go through uiState, which the tasks in this package reach
     * because it is internal.
     */
    val uiStateFlow: StateFlow<UIState<MatchDetailUiState>> = uiState

    /**
     * Navigation arguments from the saved state; null when there is no "args" entry, in which case
     * the theme uses the selected competition and resolveShareUrl returns null.
     */
    internal val openerData: MatchDetailOpenerData? = savedStateHandle["args"]
    internal val startTab: TabUiModel.Tab? = savedStateHandle["startTab"]
    /**
     * The phase string maps to PREQUALIFYING or QUALIFYING only on an exact match, and anything
     * else, including null, maps to TOURNAMENT. The season year goes through toString, so without
     * opener data the text passed is "null".
     */
    val theme: Theme = themeProvider.getThemeForCompetitionAndPhase(
        openerData?.competitionId ?: competitionSwitcher.getSelectedCompetition().competitionId.orEmpty(),
        openerData?.seasonYear.toString(),
        when (openerData?.phase) {
            "PREQUALIFYING" -> ThemeCompetitionPhase.PREQUALIFYING
            "QUALIFYING" -> ThemeCompetitionPhase.QUALIFYING
            else -> ThemeCompetitionPhase.TOURNAMENT
        }
    )
    /**
     * Unlike the theme above, the phase here comes from ThemeCompetitionPhase.fromName rather
     * than the explicit mapping.
     */
    val resourceId: Int = (uiResources.getResourcesForCompetition(
        openerData?.competitionId ?: competitionSwitcher.getSelectedCompetition().competitionId.orEmpty(),
        openerData?.seasonYear.toString(),
        ThemeCompetitionPhase.fromName(openerData?.phase)
    ) as CoreUiResources).getMatchDetailHeaderBackground()

    var pollingJob: Job? = null

    var adJob: Job? = null

    /**
     * Set by the timeline collector when any event has a type in timelineEventTypes, and passed as
     * the goal flag whenever a header is built.
     */
    internal var isGoalScored: Boolean = false

    fun getMatchDetailConfig(): MatchDetailConfig {
        return matchDetailConfig
    }

    /** Loads the match and publishes the first state (MatchDetailInitialLoadTask). */
    fun initialLoad(matchId: String) {
        // Runs in viewModelScope, so the load is cancelled together with the view model.
        viewModelScope.launch { MatchDetailInitialLoadTask(this@MatchDetailScreenViewModel, matchId).run() }
    }

    /** Follows the match's polled updates until the caller's job ends. */
    suspend fun subscribeMatchUpdates(matchId: String) =
        MatchDetailSubscribeMatchUpdatesTask(this, matchId).run()

    /** Starts the timeline polling of the match. */
    fun loadData(matchId: String) {
        viewModelScope.launch { MatchDetailLoadDataTask(this@MatchDetailScreenViewModel, matchId).run() }
    }

    /**
     * Sends screen tracking for the tab at tabIndex in the given state; an index outside
     * availableTabs tracks nothing.
     */
    suspend fun trackTabSelected(state: MatchDetailUiState, tabIndex: Int) =
        MatchDetailTrackTabSelectedTask(state, tabIndex, this).run()

    /** Copies whether the player is showing an ad into the header; MatchDetailLifecycleObserver's timer calls it. */
    suspend fun pollForAd() = MatchDetailAdPollingTask(this).run()

    init {
        // A PushChannelPreferenceListener over the enabled tabs is kept in the config and
        // registered on its shared preferences; onCleared unregisters this same instance and
        // clears the field.
        matchDetailConfig.cachedState = PushChannelPreferenceListener(
            matchDetailConfig.enabledTabs,
            matchDetailConfig.scope,
            matchDetailConfig
        ).also {
            matchDetailConfig.preferences.registerOnSharedPreferenceChangeListener(it)
        }

        viewModelScope.launch {
            // collectLatest drops the handling of an older update when a newer one arrives. Each
            // update recomputes the bell icon and its description from the current match, and a
            // null label clears both.
            matchDetailConfig.getUpdates().collectLatest {
                val currentState = uiState.value as? UIState.Success ?: return@collectLatest
                val pair = matchDetailConfig.buildNotificationLabel(currentState.data.matchWrapper)
                uiState.value = UIState.Success(
                    currentState.data.copy(
                        matchHeaderModel = currentState.data.matchHeaderModel.copy(
                            bellIconResId = pair?.first,
                            bellIconDescription = pair?.second
                        )
                    )
                )
            }
        }

        viewModelScope.launch {
            timelinePollingService.exposedEventsFlow.collectLatest { pair ->
                val (id, events) = pair
                // Only events for the match from the navigation arguments are used.
                if (id != openerData?.matchId) return@collectLatest
                // Set before the Success check, so a goal seen while still loading is kept and the
                // initial load reads it.
                isGoalScored = events.any { it.type in timelineEventTypes }
                val currentUiState =
                    uiState.value as? UIState.Success ?: return@collectLatest
                val wrapper = currentUiState.data.matchWrapper
                val currentMatchHeaderModel = currentUiState.data.matchHeaderModel
                // A full header is mapped only to take its tab list; the rest of the current
                // header, such as the selected tab and streaming model, is kept unchanged.
                val newMatchHeaderModel = matchDetailConfig.mapToMatchHeaderModel(
                    wrapper, currentMatchHeaderModel.selectedTab.tab,
                    resolveShareUrl(),
                    goalScored = isGoalScored,
                    first = currentMatchHeaderModel.isVideoPagerVisible
                )
                uiState.value = UIState.Success(
                    currentUiState.data.copy(
                        matchHeaderModel = currentMatchHeaderModel.copy(
                            availableTabs = newMatchHeaderModel.availableTabs
                        )
                    )
                )
            }
        }

        viewModelScope.launch {
            // On each login change, the header of every UefaVideoUiModel is rebuilt with
            // isUnlocked set to the login state, and other video models stay as they are. A null
            // video list becomes empty, and a null streaming model stays null.
            IdpHelper.loginState.collectLatest { isLogged ->
                val currentState = uiState.value as? UIState.Success ?: return@collectLatest
                val matchHeaderModel = currentState.data.matchHeaderModel
                val streamingUiModel = matchHeaderModel.streamingUiModel?.let { streaming ->
                    val lockedVideos = streaming.videos?.map { model ->
                        if (model is UefaVideoUiModel) {
                            val currentHeader = model.videoHeaderModel
                            val newHeader = VideoHeaderModel(
                                streamUrl = currentHeader.streamUrl,
                                showTickerMessage = currentHeader.showTickerMessage,
                                primaryMessage = currentHeader.primaryMessage,
                                secondaryMessage = currentHeader.secondaryMessage,
                                videoAsset = currentHeader.videoAsset,
                                videoTitle = currentHeader.videoTitle,
                                shouldDisplayTitle = currentHeader.shouldDisplayTitle,
                                isUnlocked = isLogged,
                                videoThumbnail = currentHeader.videoThumbnail
                            )
                            UefaVideoUiModel(newHeader)
                        } else model
                    } ?: emptyList()
                    streaming.copy(videos = lockedVideos)
                }
                val header = matchHeaderModel.copy(
                    streamingUiModel = streamingUiModel
                )
                uiState.value = UIState.Success(currentState.data.copy(matchHeaderModel = header))
            }
        }
    }

    internal fun resolveShareUrl(): String? {
        // Returns null without a competition id. The phase defaults to CompetitionPhaseModel.ALL,
        // and the result is that phase's entry in the share URL map, or null if the content, map
        // or key is missing. Example: with phase null and a map holding only an ALL entry, that
        // entry's URL is returned.
        val competitionId = openerData?.competitionId ?: return null
        val phaseKey = openerData.phase ?: CompetitionPhaseModel.ALL
        val urls = rsRepository
            .getContent(CoreContent.Type.MATCH_DETAIL, competitionId)
            ?.shareUrls
        return if (urls != null && phaseKey in urls) urls[phaseKey] else null
    }

    override fun onCleared() {
        super.onCleared()
        // Unregisters the listener created in init and drops the reference, so the config no
        // longer holds it after the screen is cleared.
        matchDetailConfig.preferences.unregisterOnSharedPreferenceChangeListener(matchDetailConfig.cachedState)
        matchDetailConfig.cachedState = null
    }

    /**
     * Shows the goal notification in the header for 3000 ms, then hides it.
     */
    fun showGoalHeaderNotification() {
        viewModelScope.launch {
            var currentState = uiState.value as UIState.Success
            currentState = UIState.Success(currentState.data.copy(
                matchHeaderModel = currentState.data.matchHeaderModel.copy(
                    showGoalNotification = true
                )
            ))
            uiState.emit(currentState)
            delay(3000)
            // Reads the state again after the delay, so updates made in the meantime are kept and
            // only the notification flag changes.
            currentState = uiState.value as UIState.Success
            currentState = UIState.Success(currentState.data.copy(
                matchHeaderModel = currentState.data.matchHeaderModel.copy(
                    showGoalNotification = false
                )
            ))
            uiState.emit(currentState)
        }
    }
}
