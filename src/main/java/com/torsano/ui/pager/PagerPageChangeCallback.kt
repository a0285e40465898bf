/*
 * Turns ViewPager2 scroll and selection callbacks into story pager view model updates. A drag
 * flags the pager as moving and sets isMuted. When the scroll comes to rest, the page now shown
 * either gets a swipe StoryChangeRequest (if a drag started the scroll) or is simply set as the
 * current story. Selecting the first or last page sends a before-first or after-last change
 * request and locks user input. The lock lifts when the scroll state next returns to idle.
 */
package com.torsano.ui.pager

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import com.torsano.data.AfterLastChange
import com.torsano.data.BeforeFirstChange
import com.torsano.data.StoryChangeRequest
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.PlaybackMode
import com.torsano.domain.entities.stories.Story
import kotlinx.coroutines.launch

internal class PagerPageChangeCallback(
    private val activity: StoryPagerActivity,
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
        val pagerViewModel by activity.pagerViewModel
        // The playcard is hidden on every scroll state change, idle included.
        activity.binding.storytellerStoryPagerPlaycard.visibility = View.GONE

        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            // Lifts the input lock that onPageSelected sets on the edge pages.
            activity.binding.storytellerStoryPager.isUserInputEnabled = true
        }
        val viewModel = pagerViewModel
        with(viewModel) {

            val currentPosition = activity.binding.storytellerStoryPager.currentItem
            val isPlayingFlow = isPlayingFlow
            // pendingRequestCount keeps the last scroll state seen, so each branch runs once per
            // transition: DRAGGING, SETTLING, IDLE runs three branches, and a repeated IDLE runs
            // none.
            if (pendingRequestCount != state) {
                pendingRequestCount = state
                when (state) {
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        // isMuted is set only on DRAGGING, so shouldPlay is true only when a user
                        // drag led to this rest. Clearing it keeps a later programmatic settle
                        // from also counting as a swipe.
                        val shouldPlay = isMuted
                        isMuted = false
                        val story = storiesFlow.value.getOrNull(currentPosition)
                        // Spacer pages, and positions past the list (getOrNull gives null), change
                        // no story.
                        if (story != null && story != Story.SPACER) {
                            when (shouldPlay) {
                                true -> currentStoryLazy.value.storyChangeRequestFlow.tryEmit(
                                    StoryChangeRequest(story, OpenedReason.SWIPE, false)
                                )
                                else -> currentStoryFlow.value = story
                            }
                        }
                    }

                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        isPlayingFlow.value = true
                        isMuted = true
                    }

                    ViewPager2.SCROLL_STATE_SETTLING -> isPlayingFlow.value = true
                }
            }

            // The pager's stories hear of each scroll state change (actionEvents).
            viewModelScope.launch {
                PagerSignalEmitter(this@with).emitSignal()
            }
        }
        // This replaces the values set above: true for any non-idle state, false on idle. The
        // pages read it as the between-stories transition.
        pagerViewModel.isPlayingFlow.value = state != ViewPager2.SCROLL_STATE_IDLE

        // Any non-idle state clears focus through the focus navigator, if there is one.
        if (state != ViewPager2.SCROLL_STATE_IDLE) {
            activity.getFocusNavigator()?.clearFocus()
        }
    }

    override fun onPageSelected(position: Int) {
        val viewModel by activity.pagerViewModel
        with(viewModel) {
            // Middle pages return here; only index 0 and the last index of storiesFlow go on.
            if (position != 0 && position != checkNotNull(storiesFlow.value) { "storiesWithSpacers.value is null" }.size - 1) {
                return
            }
            // In CLIP playback mode, edge pages are left alone.
            if (activity.playbackModeLazy.value == PlaybackMode.CLIP) {
                return
            }
            // Stays off until onPageScrollStateChanged sees SCROLL_STATE_IDLE.
            activity.binding.storytellerStoryPager.isUserInputEnabled = false
            val currentStoryFlow = currentStoryFlow
            when (position) {
                0 -> {
                    // Points at the repository's first story, or null if that list is empty.
                    currentStoryFlow.value = storiesRepository.pagerStoriesFlow.value.firstOrNull()
                    currentStoryLazy.value.storyChangeRequestFlow.tryEmit(
                        BeforeFirstChange(OpenedReason.SWIPE, false, true)
                    )
                }
            }
            // With a one-entry storiesFlow, 0 is also the last index, so both the block above and
            // this one run.
            if (position == checkNotNull(viewModel.storiesFlow.value) { "storiesWithSpacers.value is null" }.size - 1) {
                // last() throws NoSuchElementException if pagerStoriesFlow holds no stories.
                currentStoryFlow.value = storiesRepository.pagerStoriesFlow.value.last()
                currentStoryLazy.value.storyChangeRequestFlow.tryEmit(
                    AfterLastChange(
                        OpenedReason.SWIPE,
                        false
                    )
                )
            }
        }
    }
}
