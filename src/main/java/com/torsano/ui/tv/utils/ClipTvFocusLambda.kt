/*
 * Composable callable that captures a clip, focus holder and theme and renders ClipTvLikeButton,
 * whose liked state stays local and is neither cached nor tracked.
 */
package com.torsano.ui.tv.utils

import androidx.compose.runtime.Composable
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.tv.ClipTvFocusHolder

internal class ClipTvFocusLambda(
    private val clip: ClipModel,
    private val focusHolder: ClipTvFocusHolder,
    private val theme: UiTheme,
) {
    @Composable
    operator fun invoke() { ClipTvLikeButton(clip, focusHolder, theme) }
}
