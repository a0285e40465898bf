package com.torsano.ui.pager

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torsano.data.StoriesDataModel
import com.torsano.data.StoryPageState
import com.torsano.data.interactions.InteractionService
import com.torsano.domain.entities.ClosedReason
import com.torsano.domain.entities.PlaybackMode
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.bottomsheet.entities.BottomSheetModel
import com.torsano.ui.bottomsheet.PageSessionCache
import com.torsano.ui.compose.components.cards.ActionSideEffect
import com.torsano.ui.customviews.StorytellerPlayer
import com.torsano.domain.usecases.analytics.StoryPageAnalyticsTracker
import com.torsano.ui.compose.components.cards.ActionManager
import com.torsano.ui.di.datasource.ScopeContainer
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * The state of one story in the pager (StoryFragment's view model; its pages read it too). It
 * shows the story [storyId] of the pager's stories: [pageState] is the StoriesDataModel's entry
 * for it, and the pager's own state stays in [pagerViewModel].
 */
internal class StoryViewModel(
    val storyId: String,
    val pagerViewModel: StoryPagerViewModel,
    val playbackMode: PlaybackMode,
    val scopeContainer: ScopeContainer,
    val interactionService: InteractionService,
    val analyticsTracker: StoryPageAnalyticsTracker,
    internal val audioFocusManager: AudioFocusManager,
    val actionManager: ActionManager,
    private val pageSessionCache: PageSessionCache,
) : ViewModel(), DefaultLifecycleObserver {

    val storiesDataModel: StoriesDataModel = pagerViewModel.storiesRepository

    /** The story with its pages and shown page; EMPTY while the data model does not hold it. */
    val pageState: StoryPageState = storiesDataModel.storiesData[storyId] ?: StoryPageState.EMPTY

    /** The shown page's index among the story's pages (-1 while it is none of them). */
    val pageIndex: Flow<Int> = combine(pageState.pages, pageState.page) { pages, page -> pages.indexOf(page) }

    val isPlaying = MutableStateFlow(false)
    val isLoading = MutableStateFlow(false)

    /** The ad countdown bar above an ad page. */
    val progressState = MutableStateFlow(CountdownBarState())

    /**
     * The pages' timers report here, from plain callbacks (tryEmit), so the buffer drops the
     * oldest update rather than fail.
     */
    val progressUpdates = MutableSharedFlow<PageProgressUpdate>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /** Hides the ad countdown bar: the state it starts from. */
    fun resetAdProgress() {
        progressState.value = CountdownBarState()
    }

    /**
     * The story screen's playback display: while [StoryUiState.isEnableripplePlaybackState] holds
     * the ad countdown bar stands in place of the close button. Nothing sets it yet, so the close
     * button shows.
     */
    val uiState = MutableStateFlow(StoryUiState())

    /** The player actions beside the page and the overlay over it; both shown until hidden. */
    val actionsVisibility = MutableStateFlow(true)
    val overlayVisibility = MutableStateFlow(true)

    /** The call-to-action button follows the shown page. */
    val ctaVisibility: StateFlow<Boolean> = pageState.page
        .map { isActionButtonVisible(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, isActionButtonVisible(pageState.page.value))

    /** The page pager's height in pixels; 0 while none is known. */
    val heightFlow = MutableStateFlow(0)

    /** Pages that this story is asked to show. */
    val commands = MutableSharedFlow<Page>(extraBufferCapacity = 1)

    /** Ads play muted while the stories are muted. */
    val adsState = AdsState(pagerViewModel.mutedStateFlow)

    /** The player of the story's video pages, once one is there. */
    val mediaController = MediaController()

    /** The pager's story events that concern this story. */
    val pageEvents = pagerViewModel.pageEventsFlow.filter { it.id == storyId }

    /** The bottom sheet that a page's action asks for (none at first), as the clip screen holds it. */
    val bottomSheetFlow = MutableStateFlow(ClipPagerState())

    /** A story selection held open over the pages (the page VMs' storySelection); plain state, nothing sets it. */
    val activeStoryStateFlow = MutableStateFlow(false)
    val storyIdFlow = MutableStateFlow<String?>(null)
    val pageIdFlow = MutableStateFlow<String?>(null)

    /** The story is held stopped by its user (the ad pages' player waits while it holds); plain state, nothing sets it. */
    val userPauseState = MutableStateFlow(false)

    /** The subtitles' button shows while the shown page has subtitles; they show while switched on. */
    val subtitleFlow = MutableStateFlow(false)
    val showSubtitleFlow = MutableStateFlow(false)

    init {
        // The sheets the pages' actions ask for are shown by this story's screen.
        actionManager.sideEffectFlow
            .onEach { effect ->
                if (effect is ActionSideEffect.ShowBottomSheet) {
                    bottomSheetFlow.value = ClipPagerState(effect.state, pageSessionCache::stateFor)
                }
            }
            .launchIn(viewModelScope)
    }

    /** The page the sheet shows starts loading as soon as the sheet is shown. */
    fun onBottomSheetShown() {
        (bottomSheetFlow.value.sheet as? PagerState2)?.let { pageSessionCache.openPage(it.model.url) }
    }

    fun dismissBottomSheet(sheet: BottomSheetModel?) {
        bottomSheetFlow.update { ClipPagerState() }
    }

    fun retryBottomSheet(url: String) {
        pageSessionCache.openPage(url)
    }

    /** Back pressed on this story while the pager runs: the pager closes as the back button closes it. */
    fun finishPagerAction() {
        pagerViewModel.requestFinish(ClosedReason.NAV_BUTTON_TAPPED)
    }

    /** The call-to-action button shows for a page that has an action. */
    fun isActionButtonVisible(page: Page): Boolean = page.hasAction

    class AdsState(val shouldMuteAds: StateFlow<Boolean>)

    class MediaController {
        val player = MutableStateFlow<StorytellerPlayer?>(null)
    }
}

/** See [StoryViewModel.uiState]. */
internal data class StoryUiState(val isEnableripplePlaybackState: Boolean = false)
