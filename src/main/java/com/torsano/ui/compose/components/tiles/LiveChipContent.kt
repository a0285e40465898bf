/*
 * Captures a modifier, an enabled flag, a text style, a theme and a text so that LiveChip can be
 * passed around as a no-argument composable lambda. Each invocation renders LiveChip with exactly
 * those values, passed by name.
 */
package com.torsano.ui.compose.components.tiles

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.torsano.domain.entities.theme.builders.UiTheme

internal class LiveChipContent(
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val textStyle: TextStyle,
    private val theme: UiTheme.Theme,
    private val text: String
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        LiveChip(
            modifier = modifier,
            textStyle = textStyle,
            theme = theme,
            text = text,
            enabled = enabled
        )
    }
}
