/*
 * Composable lambda object that captures a title, theme and style and, when invoked during
 * composition, renders ListHeader with exactly those values.
 */
package com.torsano.ui.home

import androidx.compose.runtime.Composable
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.domain.entities.theme.builders.UiTheme

internal class ListHeaderComposable(
    private val title: String,
    private val theme: UiTheme,
    private val style: StorytellerListViewStyle
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ListHeader(
            title = title,
            theme = theme,
            style = style
        )
    }
}
