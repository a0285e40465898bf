/*
 * Vertical gap for a lazy list whose height is spacerHeight taken directly as dp, so 24 gives
 * 24dp, unlike the 4dp-per-unit BracketLeadingSpacer; it is always emitted, with no condition.
 */
package com.bradara.feature.match.ui.bracket.view

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Stable
private class BracketSpacer(val spacerHeight: Int) {
    @Composable
    fun LazyItemScope.Content() {
        // Height changes animate linearly over 500 ms instead of jumping.
        Spacer(
            Modifier
                .animateContentSize(
                    animationSpec = tween(
                        durationMillis = 500,
                        easing = LinearEasing
                    )
                )
                .height(spacerHeight.dp)
        )
    }
}
