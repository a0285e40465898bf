/*
 * On a true flag, either waits for the pager to become disabled or reports playback disabled for
 * this story page, then resets the player's play card; false does nothing.
 */
package com.torsano.ui.pager.pages

import com.torsano.ui.customviews.StorytellerPlayer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import androidx.lifecycle.viewModelScope

internal class PlaybackFlagLambda(
  private val storyPageViewModel: StoryPageViewModel,
) : Function2<Boolean, Continuation<Unit>, Any?> {
  override fun invoke(enabled: Boolean, continuation: Continuation<Unit>): Any? {
    if (enabled) {
      if (storyPageViewModel.storyViewModel.pagerState.isEnabledFlow.value) {
        // Only the first false value after this call runs ApplyStateLambda, launched in the view
        // model's scope so this invoke returns without waiting.
        storyPageViewModel.storyViewModel.pagerState.isEnabledFlow.filter { !it }.take(1)
            .onEach(ApplyStateLambda(storyPageViewModel)).launchIn(storyPageViewModel.viewModelScope)
      } else {
        storyPageViewModel.dataSource.playbackEvents.onPlaybackDisabled(storyPageViewModel.storyId, storyPageViewModel.pageId)
      }
      (storyPageViewModel.storytellerPlayer as StorytellerPlayer).resetPlaycard()
    }
    return Unit
  }
}
