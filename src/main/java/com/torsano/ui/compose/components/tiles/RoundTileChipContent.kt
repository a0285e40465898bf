/*
 * Holds the arguments for RoundTileChip (theme, enabled flag, text style, modifier and text) so
 * that it can be handed over as a no-argument composable lambda. Each invocation forwards them by
 * name.
 */
package com.torsano.ui.compose.components.tiles

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.torsano.domain.entities.theme.builders.UiTheme

internal class RoundTileChipContent(
    private val theme: UiTheme.Theme,
    private val enabled: Boolean,
    private val textStyle: TextStyle,
    private val modifier: Modifier,
    private val text: String
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        RoundTileChip(
            modifier = modifier,
            textStyle = textStyle,
            theme = theme,
            text = text,
            enabled = enabled
        )
    }
}
