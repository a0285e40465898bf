/*
 * Draws the selected clip centered in the caller's box, but only once the TV state has stopped
 * loading. The clip comes from a shared mutable state. The focus holder, analytics service, theme
 * and click handler pass straight into ClipTvContent.
 */
package com.torsano.ui.tv

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.tv.analytics.ClipTvAnalyticsService

/**
 * Content passed to ContentScreen that shows the selected clip once loading has finished.
 */
class TvClipTitleLambda(
  private val uiState: ClipTvState,
  private val callbacks: ClipTvFocusHolder,
  private val analytics: ClipTvAnalyticsService,
  private val theme: UiTheme,
  private val clipRow: ClipClickHandler,
  private val clipState: MutableState<ClipModel?>,
) {

  @Composable
  operator fun invoke(scope: BoxScope) {
    // While loading, nothing is drawn, and nothing is drawn when clipState holds null either.
    if (!uiState.isLoading) {
      clipState.value?.let {
        // Align.Center needs BoxScope, hence with(scope); a feed title that is missing becomes an
        // empty string.
        ClipTvContent(
          modifier = with(scope) { Modifier.align(Alignment.Center) }
            .padding(horizontal = 20.dp),
          clipRow = it,
          feedTitle = uiState.clipFeed?.feedTitle ?: "",
          callbacks = callbacks,
          analytics = analytics,
          theme = theme,
          clipClickHandler = clipRow,
        )
      }
    }
  }
}
