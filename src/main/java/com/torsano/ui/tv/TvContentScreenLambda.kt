/*
 * Draws the clip video pager inside the caller's box, handing ClipVideoPager.renderClipsState the
 * TV state, player, focus holder, analytics service and per-clip analytics holders. Page selection
 * goes through a ClipSelectionCallback built from the prefetch handler and the shared isVisible
 * clip state.
 */
package com.torsano.ui.tv

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.ui.player.PlayerController
import com.torsano.ui.tv.analytics.ClipTvAnalyticsService
import com.torsano.ui.tv.analytics.ClipTvAnalyticsValueHolder
import com.torsano.ui.tv.videopager.ClipVideoPager

/**
 * Content passed to ContentScreen that shows the clip video pager.
 */
class TvContentScreenLambda(
  private val uiState: ClipTvState,
  private val player: PlayerController,
  private val callbacks: ClipTvFocusHolder,
  private val analytics: ClipTvAnalyticsService,
  private val clipStates: HashMap<String, ClipTvAnalyticsValueHolder>,
  private val isVisible: MutableState<ClipModel?>,
  private val clipSelection: ClipPrefetchHandler,
) {

  @Composable
  operator fun invoke(scope: BoxScope) {
    // Keyed on isVisible and clipSelection, so the callback is rebuilt only when either changes
    // rather than on every recomposition.
    val selectionCallback = remember(isVisible, clipSelection) {
      ClipSelectionCallback(clipSelection, isVisible)
    }
    ClipVideoPager.renderClipsState(
      uiState = uiState,
      player = player,
      callbacks = callbacks,
      analytics = analytics,
      clipStates = clipStates,
      clipSelection = selectionCallback,
    )
  }
}
