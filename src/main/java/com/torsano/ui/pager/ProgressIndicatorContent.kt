/*
 * Compose content that observes the story view model's progress state and draws the skip indicator
 * only while that state says progress should show.
 */
package com.torsano.ui.pager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.torsano.ui.pager.progress.SkipIndicatorContent

internal class ProgressIndicatorContent(
  private val fragment: StoryFragment
) {
    @Composable
    fun Content() {
        val viewModelValue: StoryViewModel = fragment.viewModel
        // collectAsState recomposes Content on each new progress state, so the indicator appears
        // and disappears as the flag changes.
        val state by viewModelValue.progressState.collectAsState()

        if (state.shouldShowProgress) {
            SkipIndicatorContent(
                state = state
            )
        }
    }
}
