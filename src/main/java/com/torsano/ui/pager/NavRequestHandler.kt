/*
 * Applies a navigation request to the pager. A story change looks up the story's index in the
 * adapter, publishes the story as current when the change is not smooth, and scrolls the pager
 * there. Boundary requests finish the pager or emit a pager signal. An index of -1 is only logged.
 */
package com.torsano.ui.pager

import androidx.lifecycle.viewModelScope
import com.torsano.data.AfterLastChange
import com.torsano.data.BeforeFirstChange
import com.torsano.data.OpenRequest
import com.torsano.data.StoryChangeRequest
import kotlinx.coroutines.launch

internal class NavRequestHandler(
    private val navRequest: OpenRequest,
    private val activity: StoryPagerActivity,
) {
    suspend fun handle() {
        val viewModel = activity.pagerViewModel.value

        // Null marks a boundary request; otherwise this is the adapter index, or -1 when the story
        // is not in the list.
        val storyToOpen = if (navRequest is StoryChangeRequest) {
            val story = navRequest.story
            if (!navRequest.isSmooth) {
                viewModel.currentStoryFlow.value = story
            }

            val stories = activity.pagerAdapter.stories

            stories.indexOf(story)
        } else {
            null
        }

        val requestFinish: (OpenRequest) -> Unit = {
            when (it) {
                is BeforeFirstChange -> if (it.isSwipe) {
                    viewModel.requestFinish(null)
                } else {
                    viewModel.viewModelScope.launch {
                        PagerSignalEmitter(viewModel).emitSignal()
                    }
                }
                is AfterLastChange -> viewModel.requestFinish(null)
                is StoryChangeRequest -> Unit
            }
        }

        if (storyToOpen == null || storyToOpen != -1) {
            if (storyToOpen != null) {
                activity.binding.storytellerStoryPager.setCurrentItem(storyToOpen, navRequest.isSmooth)
            }

            if (storyToOpen == null || storyToOpen != -1) {
                requestFinish(navRequest)
            }
        } else {
            val logger = activity.loggingService
            logger.warn(
                "StoryPagerActivity: storyChangeRequestFlow idx is $storyToOpen, changeRequest is $navRequest",
                "Storyteller",
                null
            )
        }
    }
}
