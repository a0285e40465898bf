/*
 * Refreshes the sound flag from stored preferences, then builds the matching subtitle action. The
 * flag picks both the icon and the click handler, and that handler writes the same MutableState.
 * The view model's preferenceHolder must hold a PreferenceStorage for the cast. actionState is
 * rebuilt only when this runs again.
 */
package com.torsano.ui.pager

import androidx.compose.runtime.MutableState
import com.torsano.data.storage.PreferenceStorage
import com.torsano.domain.entities.theme.builders.ThemeBuilder
import com.torsano.ui.pager.components.playerActions.SubtitleAction

internal class UpdatePlayerActionsCoroutine(
  private val fragment: StoryFragment,
  private val mutedState: MutableState<Boolean>,
  private val actionState: MutableState<SubtitleAction?>
) {
  suspend operator fun invoke() {
    // Get current preferences
    val preferences = fragment.viewModel.value.preferenceHolder.value as PreferenceStorage

    // Update local state
    mutedState.value = preferences.soundEnabled()

    // Update player actions
    actionState.value = if (mutedState.value) {
      // When the flag is true, clicking runs PausePlaybackAction, which sets it false and disables
      // subtitles.
      SubtitleAction(
        iconResource = ThemeBuilder.StorytellerResource.StorytellerDrawable.DrawableResource(
          resourceId = 2131232797
        ),
        onClick = PausePlaybackAction(fragment, mutedState)
      )
    } else {
      // When the flag is false, clicking runs ResumePlaybackAction, which sets it true and enables
      // subtitles.
      SubtitleAction(
        iconResource = ThemeBuilder.StorytellerResource.StorytellerDrawable.DrawableResource(
          resourceId = 2131232796
        ),
        onClick = ResumePlaybackAction(fragment, mutedState)
      )
    }
  }
}
