/*
 * Renders a stored title through Title when invoked as composable content; Title takes textStyle
 * before maxLines, the reverse of this constructor's order.
 */
package com.torsano.ui.compose.components.tiles

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

internal class TitleContent(
    private val modifier: Modifier,
    private val title: String,
    private val maxLines: Int,
    private val textStyle: TextStyle,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Title(modifier, title, textStyle, maxLines)
    }
}
