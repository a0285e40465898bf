/*
 * Draws a playoff connector fork inside an AnimatedVisibilityScope, with no padding and with
 * startColor and endColor for its top and bottom lines.
 */
package com.bradara.feature.match.ui.bracket.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.bradara.feature.match.ui.bracket.view.components.playoffConnectorVariant

@Stable
internal class BracketPlayoffConnectorShiftedContent(val sizeUnit: Int, val startColor: Color?, val endColor: Color?) {
    /**
     * sizeUnit * 8 + 0.1 is a Double, so the width is fractional: sizeUnit 2 gives a fork 16.1dp
     * wide, while triangleHeight stays at 16dp.
     */
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // The fork is 8 dp per sizeUnit plus 0.1 tall, so 2 gives 16.1dp. This 0.1 is the only
        // difference from BracketPlayoffConnectorContent.
        playoffConnectorVariant(
            modifier = Modifier,
            triangleHeight = 16.dp,
            triangleWidth = (sizeUnit * 8 + 0.1).dp,
            topPadding = 0.dp,
            bottomPadding = 0.dp,
            topLineColor = startColor,
            bottomLineColor = endColor
        )
    }
}
