/*
 * Stores every argument ClipTvContent needs at construction and passes them through when invoked
 * as a composable. This lets the whole content call be handed around as a single object.
 */
package com.torsano.ui.tv

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.tv.analytics.ClipTvAnalyticsService

internal class ClipContentWrapper(
    private val modifier: Modifier,
    private val collectionId: String,
    private val clip: ClipModel,
    private val clipActions: ClipTvFocusHolder,
    private val analyticsService: ClipTvAnalyticsService,
    private val theme: UiTheme,
    private val onAction: (ClipModel) -> Unit
) {

    /**
     * All fields are read-only, so every invocation draws the same clip with the same callbacks;
     * the focus holder goes in as the clipActions parameter.
     */
    @Composable
    operator fun invoke() {
        ClipTvContent(
            modifier = modifier,
            collectionId = collectionId,
            clip = clip,
            clipActions = clipActions,
            analyticsService = analyticsService,
            theme = theme,
            onAction = onAction,
        )
    }
}
