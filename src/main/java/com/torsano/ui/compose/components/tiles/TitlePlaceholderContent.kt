/*
 * Stores a title placeholder's modifier, start and end colors, optional LinearGradient and
 * horizontal alignment, and renders them through TitlePlaceholder when invoked as composable
 * content, passing each in constructor order.
 */
package com.torsano.ui.compose.components.tiles

import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.runtime.Composable

internal class TitlePlaceholderContent(
    private val modifier: Modifier,
    private val startColor: Color,
    private val endColor: Color,
    private val gradient: LinearGradient?,
    private val alignment: BiasAlignment.Horizontal,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TitlePlaceholder(modifier, startColor, endColor, gradient, alignment)
    }
}
