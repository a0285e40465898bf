/*
 * Passes the clip, theme and action callback straight to ActionButton without adding any
 * behaviour.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.Composable
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.domain.entities.theme.builders.UiTheme

@Composable
internal fun ClipComposableWrapper(clip: ClipModel, theme: UiTheme.Theme, content: ClipActionCallback) {
    ActionButton(clip, theme, content)
}
