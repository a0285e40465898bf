/*
 * Draws an animated vertical gap before a bracket match, only for matches after the first in
 * column 0 and only when uiModel.hasPlayoffWinnerNoDraw() is true.
 */
package com.bradara.feature.match.ui.bracket.view

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.animation.animateContentSize
import androidx.compose.ui.unit.dp

import com.bradara.feature.match.ui.bracket.data.BracketViewUiModel

@Stable
private class BracketLeadingSpacer(
    val uiModel: BracketViewUiModel,
    val columnIndex: Int,
    val matchIndex: Int,
    val heightUnits: Int
) {
    @Composable
    fun LazyItemScope.Content() {
        // If any condition fails, it returns before emitting anything, so no space is laid out.
        if (!uiModel.hasPlayoffWinnerNoDraw() || columnIndex != 0 || matchIndex == 0) {
            return
        }
        // Height is heightUnits times 4 dp, so 5 gives 20dp; changes animate linearly over 500 ms.
        Spacer(
            Modifier
                .animateContentSize(
                    animationSpec = tween(
                        durationMillis = 500,
                        easing = LinearEasing
                    )
                )
                .height((heightUnits * 4).dp)
        )
    }
}
