/*
 * Composable callable that captures a modifier, label text, theme and ClipActionInvoker, and
 * passes them unchanged to ThemedTextSurface when invoked.
 */
package com.torsano.ui.tv.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.tv.ClipActionInvoker

internal class ClipTvLabelBinding(
    private val modifier: Modifier,
    private val text: String,
    private val theme: UiTheme,
    private val callbacks: ClipActionInvoker,
) {
    @Composable
    operator fun invoke() { ThemedTextSurface(modifier, text, theme, callbacks) }
}
