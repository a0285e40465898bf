package com.torsano.ui.pager

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import com.torsano.data.StoriesDataModel
import com.torsano.data.StoryPageState
import com.torsano.data.interactions.InteractionService
import com.torsano.domain.entities.PlaybackMode
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.usecases.analytics.StoryPageAnalyticsTracker
import com.torsano.ui.compose.components.cards.ActionManager
import com.torsano.ui.di.datasource.ScopeContainer
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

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

    /** The call-to-action button shows for a page that has an action. */
    fun isActionButtonVisible(page: Page): Boolean = page.hasAction
}
