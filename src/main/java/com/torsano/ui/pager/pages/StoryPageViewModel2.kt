package com.torsano.ui.pager.pages

import androidx.lifecycle.viewModelScope
import com.torsano.data.StoriesDataSource
import com.torsano.data.settings.SettingsRepository2
import com.torsano.domain.ads.entities.StorytellerPlayerAction
import com.torsano.domain.audio.AudioSource
import com.torsano.domain.audio.GlobalMuteStateManager
import com.torsano.ui.customviews.PlayerBase
import com.torsano.ui.di.datasource.ScopeContainer
import com.torsano.ui.pager.StoryViewModel
import com.torsano.ui.pager.progress.sources.TickerProgressSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

/**
 * Page view model that wires pager, ad, mute, pause and UI state into collectors launched in
 * viewModelScope, so every collection ends when the view model is cleared.
 */
internal class StoryPageViewModel2(
    muteStorage: GlobalMuteStateManager,
    dataSource: StoriesDataSource,
    storyViewModel: StoryViewModel,
    scope: ScopeContainer,
    storyId: String,
    pageId: String,
    map: HashMap<String, Any>?,
    storytellerPlayer: PlayerBase,
    settingsRepository: SettingsRepository2,
) : StoryPageViewModel(
    dataSource,
    storyViewModel,
    storyId,
    pageId,
    scope,
    map,
    storytellerPlayer,
    settingsRepository
) {
    /**
     * Read and written from outside this class; nothing here resets them, so once set they stay
     * true for this instance.
     */
    var videoStarted = false
    var adImpressionSent = false

    private val playerActionState = MutableStateFlow(StorytellerPlayerAction.IDLE)

    val playerActionFlow = playerActionState.asStateFlow()

    val muteStateFlow: StateFlow<Boolean> =
        muteStorage.observe(AudioSource.STORIES)

    /**
     * Starts unmuted and is what observeState returns; the combined flow below reads this, not
     * muteStateFlow.
     */
    private val muteState = MutableStateFlow(false)

    override fun observeState(): StateFlow<Boolean> {
        return muteState
    }

    /**
     * Relies on page being set by the superclass constructor, which runs before this initializer.
     */
    val progressSource = TickerProgressSource(viewModelScope).apply {
        // A duration of 15 gives 15000; the Long literal makes the product a Long.
        durationMillis = page.duration * 1000L  // page duration in milliseconds
        positionMillis = 0
        listener = ProgressUpdateAction(
            storyPageViewModel2 = this@StoryPageViewModel2,
            progressSource = this,
            storyViewModel = storyViewModel
        )
    }

    companion object {}

    init {

        // Emits only once each of the five sources has emitted, then again on any change.
        val sharedFlow = combine(
            storyViewModel.pagerState,
            adState,
            muteState,
            storyViewModel.userPauseState,
            storyViewModel.uiState,
            PlaybackFlagsCombiner()
        )

        adState.onEach(
            AnalyticsSendSuspendLambda(
                storyPageViewModel2 = this@StoryPageViewModel2,
                player = storytellerPlayer
            )
        ).launchIn(viewModelScope)

        // Each collection of sharedFlow runs the combine separately.
        sharedFlow.onEach(BalloonDismissAction(storyPageViewModel2 = this@StoryPageViewModel2))
            .launchIn(viewModelScope)

        visibleState.onEach(
            ProgressResetSuspendLambda(
                storyPageViewModel2 = this@StoryPageViewModel2,
                storyViewModel = storyViewModel
            )
        ).launchIn(
            viewModelScope
        )

        playbackState.onEach(
            RestartActionCollector(
                pageId = pageId,
                storyPageViewModel2 = this@StoryPageViewModel2
            )
        ).launchIn(viewModelScope)

        isStoryActive.onEach(TransitionActionCollector(storyPageViewModel2 = this@StoryPageViewModel2))
            .launchIn(viewModelScope)

        // The returned StateFlow is not kept; Eagerly starts collecting at once and keeps it
        // running without subscribers.
        sharedFlow
            .onEach(
                PlayPauseActionCollector(
                    storyPageViewModel2 = this@StoryPageViewModel2
                )
            )
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    }
}
