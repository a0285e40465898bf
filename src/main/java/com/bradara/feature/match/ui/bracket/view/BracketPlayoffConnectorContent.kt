/*
 * Draws one playoff connector fork inside an AnimatedVisibilityScope, with no padding and the
 * optional startColor and endColor for its top and bottom lines.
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
internal class BracketPlayoffConnectorContent(val sizeUnit: Int, val startColor: Color?, val endColor: Color?) {
    /**
     * Only triangleWidth follows sizeUnit, at 8 dp per unit, so 8 gives a fork 64dp wide;
     * triangleHeight is fixed at 16dp.
     */
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // The fork is 8 dp per sizeUnit tall, so 8 gives 64dp, and always 16dp wide.
        playoffConnectorVariant(
            modifier = Modifier,
            triangleHeight = 16.dp,
            triangleWidth = (sizeUnit * 8).dp,
            topPadding = 0.dp,
            bottomPadding = 0.dp,
            topLineColor = startColor,
            bottomLineColor = endColor
        )
    }
}
