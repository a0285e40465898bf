package com.torsano.ui.pager.pages

import androidx.lifecycle.viewModelScope
import com.torsano.data.StoriesDataSource
import com.torsano.data.settings.SettingsRepository2
import com.torsano.domain.ads.entities.StorytellerPlayerAction
import com.torsano.domain.audio.AudioSource
import com.torsano.domain.audio.GlobalMuteStateManager
import com.torsano.ui.customviews.PlayerBase
import com.torsano.ui.di.datasource.ScopeContainer
import com.torsano.ui.pager.PageProgressUpdate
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
    map: HashMap<String, String>?,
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

    private val playerActionState = MutableStateFlow<StorytellerPlayerAction>(StorytellerPlayerAction.IDLE)

    val playerActionFlow = playerActionState.asStateFlow()

    val muteStateFlow: StateFlow<Boolean> =
        muteStorage.observeMuteState(AudioSource.STORIES)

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
        listener = {
            // This reading goes to ad tracking only; the emit and the completion check read the
            // source again.
            trackAdProgress(currentProgress())
            storyViewModel.progressUpdates.tryEmit(
                PageProgressUpdate(currentProgress(), storyViewModel.pageState.page.value.duration.toFloat())
            )
            // Reaching 1f clears both ticker flags.
            if (currentProgress() >= 1f) {
                tickReady = false
                queue.value = false
            }
        }
    }

    companion object {}

    init {

        // Emits only once each of the five sources has emitted, then again on any change.
        // Plays (paused, active, visible, finished, error) only if active and visible with no
        // pause, finish or error.
        val sharedFlow = combine(
            storyViewModel.pagerViewModel.uiState,
            adState,
            muteState,
            storyViewModel.userPauseState,
            storyViewModel.pagerViewModel.isClosing
        ) { paused, active, visible, finished, error ->
            active && !paused && visible && !finished && !error
        }

        // True stops ticking; elapsed time is zeroed only while the story is not playing.
        visibleState.onEach { value ->
            if (value) {
                progressSource.tickReady = false
                progressSource.queue.value = false
                if (!storyViewModel.isPlaying.value) {
                    progressSource.positionMillis = 0L
                }
            }
        }.launchIn(viewModelScope)

        // Restart when the page plays again, Finished otherwise; both carry this story's id.
        playbackState.onEach { restart ->
            playerActionState.value =
                if (restart) StorytellerPlayerAction.Restart(storyId) else StorytellerPlayerAction.Finished(storyId)
        }.launchIn(viewModelScope)

        // Transition while the pager moves between stories, IDLE once it stands.
        isStoryActive.onEach { active ->
            playerActionState.value =
                if (!active) StorytellerPlayerAction.Transition else StorytellerPlayerAction.IDLE
        }.launchIn(viewModelScope)

        // The returned StateFlow is not kept; Eagerly starts collecting at once and keeps it
        // running without subscribers. Pause carries the pager's paused state.
        sharedFlow
            .onEach { playing ->
                playerActionState.value =
                    if (playing) StorytellerPlayerAction.Play
                    else StorytellerPlayerAction.Pause(storyViewModel.pagerViewModel.uiState.value)
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    }
}
