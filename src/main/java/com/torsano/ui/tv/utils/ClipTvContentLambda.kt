/*
 * Composable callable that captures a clip, focus holder, analytics service and theme and, when
 * invoked, renders ClipTvLikeSection with them, the variant with stored state and tracking.
 */
package com.torsano.ui.tv.utils

import androidx.compose.runtime.Composable
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.tv.ClipTvFocusHolder
import com.torsano.ui.tv.analytics.ClipTvAnalyticsService

internal class ClipTvContentLambda(
    private val clip: ClipModel,
    private val focusHolder: ClipTvFocusHolder,
    private val analytics: ClipTvAnalyticsService,
    private val theme: UiTheme,
) {
    @Composable
    operator fun invoke() { ClipTvLikeSection(clip, focusHolder, analytics, theme) }
}
