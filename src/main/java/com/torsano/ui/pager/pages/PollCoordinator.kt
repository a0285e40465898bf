/*
 * Page view model whose init block wires the player, loading state and subtitle preference into
 * coroutines in viewModelScope, so every subscription ends when the model is cleared. Construction
 * launches StartupTask and starts a PlaybackSession for this story and page. It then attaches
 * observers to showLoading, to isActive (twice), to pageState, to isActive combined with the
 * player's mediaStatus, and to the CLIP_SUBTITLE_ENABLED preference. Clearing the model also
 * cancels the video preloads registered for this instance.
 */
package com.torsano.ui.pager.pages

import androidx.lifecycle.viewModelScope
import com.torsano.data.StoriesDataSource
import com.torsano.data.platform.BaseLogger
import com.torsano.data.preloading.Preloadable
import com.torsano.data.preloading.VideoPreloader
import com.torsano.data.settings.SettingsRepository2
import com.torsano.data.storage.PreferenceStorage
import com.torsano.data.storage.booleanFlow
import com.torsano.domain.audio.GlobalMuteStateManager
import com.torsano.domain.usecases.analytics.PlaybackSession
import com.torsano.ui.common.LoadingManager
import com.torsano.ui.customviews.PlayerBase
import com.torsano.ui.customviews.StorytellerPlayer
import com.torsano.ui.di.datasource.ScopeContainer
import com.torsano.ui.pager.StoryViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.HashMap
import java.util.LinkedHashMap

class PollCoordinator(
    dataSource: StoriesDataSource,
    storyViewModel: StoryViewModel,
    storyId: String,
    pageId: String,
    scope: ScopeContainer,
    analyticsContext: HashMap<*, *>?,
    val loadingManager: LoadingManager,
    val storytellerPlayer: PlayerBase,
    val loggingService: BaseLogger,
    settingsRepository: SettingsRepository2,
    val globalMuteStateManager: GlobalMuteStateManager,
) : BasePageViewModel(dataSource, storyViewModel, storyId, pageId, scope, analyticsContext, storytellerPlayer, settingsRepository), Preloadable {
    var job: Job? = null

    override val visible = MutableStateFlow(false)
    val playing = MutableStateFlow(false)
    val muted = MutableStateFlow(false)

    /**
     * Declared above init so it already exists when init subscribes to it; Eagerly starts
     * collecting at once, with false as the first value.
     */
    val showLoading: StateFlow<Boolean> = combine(
        isActive,
        storyViewModel.isLoading,
        storyViewModel.isMenuOpened,
        storyViewModel.pagerState,
        LoadingStateCombiner(),
    ).stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * These three are set only after init has run, since Kotlin runs property initializers and
     * init blocks in declaration order.
     */
    val combinedState = MutableStateFlow<Any?>(null)
    /**
     * LinkedHashMap keeps its entries in insertion order.
     */
    val stateMap = LinkedHashMap<Any?, Any?>()
    /**
     * With no replay or buffer, emit suspends until the current subscribers take the value, and a
     * value emitted while nobody subscribes is lost.
     */
    val events = MutableSharedFlow<Any?>()

    /**
     *  Setup watchers
     */
    init {
        viewModelScope.launch(block = StartupTask())

        // Starts analytics tracking for this page
        PlaybackSession(
            analytics.value,
            storytellerPlayer,
            this.storyId,
            this.pageId,
            storyScope,
            viewModelScope,
            sessionContext,
        ).start()

        showLoading.onEach(LoadingStateObserver()).launchIn(viewModelScope)

        isActive.onEach(ActiveStateObserver()).launchIn(viewModelScope)

        pageState.onEach(PageStateObserver()).launchIn(viewModelScope)

        // Requires the player to be a StorytellerPlayer; the cast throws otherwise. Runs again
        // on each change of either flow.
        combine(isActive, (storytellerPlayer as StorytellerPlayer).mediaStatus, PlayerStateObserver())
            .launchIn(viewModelScope)

        // A second, independent collector on isActive that runs alongside the one above.
        isActive.onEach(ActiveStateTracker()).launchIn(viewModelScope)

        (this.dataSource.storageProvider.storage as PreferenceStorage).userPrefs
            .booleanFlow("CLIP_SUBTITLE_ENABLED")
            .onEach(SubtitlePreferenceObserver())
            .launchIn(viewModelScope)
    }

    /**
     * CachedValueFactory runs on the first read only; the default mode of lazy synchronizes that
     * first computation.
     */
    val cachedValue by lazy(CachedValueFactory())

    override fun onCleared() {
        // Super runs first; the cast after it throws if the preloader is not a VideoPreloader.
        super.onCleared()
        (loadingManager.videoPreloader as VideoPreloader).cancelAll(this)
    }

    companion object
}
