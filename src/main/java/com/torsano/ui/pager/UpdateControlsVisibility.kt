/*
 * Applies a scroll UI state to the fragment's progress close button, header and close button. Each
 * visibility comes from the progress flag and from whether the open/close controls may show. Views
 * absent from the binding are skipped through the safe calls.
 */
package com.torsano.ui.pager

import android.view.View
import com.torsano.ui.pager.gestures.TouchGestureHandler

internal class UpdateControlsVisibility(
  private val fragment: StoryFragment
) {
  operator fun invoke(state: ScrollUiState) {
    // Update UI visibility based on scroll state and gestures
    val viewModel = fragment.viewModel.value
    val isActionBarVisible = viewModel.actionBarVisible.value
    val isGestureActive = fragment.touchGestureHandlerLazy.value.isGestureActive
    // Controls may show when the action bar is hidden, a gesture is active, or the view model asks
    // to keep them; with the action bar shown, no gesture and no keep flag this is false.
    val isOpenCloseVisible = !isActionBarVisible || isGestureActive || viewModel.keepControlsVisible.value

    // Update UI visibility
    fragment.binding?.progressCloseButton?.apply {
      visibility = if (state.shouldShowProgress && isOpenCloseVisible) {
        View.VISIBLE
      } else {
        View.GONE
      }
    }
    fragment.binding?.header?.apply {
      // INVISIBLE rather than GONE keeps the header's layout space while progress is shown.
      visibility = if (state.shouldShowProgress) {
        View.INVISIBLE
      } else {
        View.VISIBLE
      }
    }
    fragment.binding?.closeButton?.apply {
      // At most one close button is visible: progressCloseButton while progress shows, closeButton
      // otherwise, and neither when controls may not show.
      visibility = if (state.shouldShowProgress || !isOpenCloseVisible) {
        View.GONE
      } else {
        View.VISIBLE
      }
    }
  }
}
