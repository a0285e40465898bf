package com.bradara.feature.match.ui.bracket.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

import com.bradara.feature.match.ui.bracket.view.components.playoffConnectorVariant

@Stable
private class BracketPlayoffConnectorContent(val sizeUnit: Int, val startColor: Color?, val endColor: Color?) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // The start offset is 8 per sizeUnit, so 2 gives 16f. unitHeight stays 16 whatever
        // sizeUnit is.
        playoffConnectorVariant(
            modifier = null,
            unitHeight = 16,
            startHeightOffset = (sizeUnit * 8).toFloat(),
            widthOffset = 0f,
            heightOffset = 0f,
            startColor = startColor,
            endColor = endColor
        )
    }
}
