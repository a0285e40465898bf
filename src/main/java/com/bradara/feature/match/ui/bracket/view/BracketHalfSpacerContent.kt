/*
 * Builds the lazy-list item that adds an extra vertical gap after the entry just before the middle
 * of a round, shown only in early phases and only when showSpacer is set.
 */
package com.bradara.feature.match.ui.bracket.view

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradara.feature.match.ui.bracket.data.BracketRound

/**
 * The gap goes after the entry at index roundSize / 2 - 1: with 8 entries that is index 3, with 5
 * entries index 1, and a one-entry round never gets it because halfRound is 0. Phases 0 to 2
 * always qualify, and phase 3 qualifies only when rank is below 3.
 */
@Suppress("FunctionName")
internal fun BracketHalfSpacerContent(
    index: Int,
    round: BracketRound,
    phase: Int,
    rank: Int,
    showSpacer: Boolean,
    spacing: Int,
): @Composable LazyItemScope.() -> Unit = {

    // Espacio extra tras el item central de la ronda
    val roundSize = round.items.size

    val halfRound = roundSize / 2
    if (index + 1 == halfRound && (phase in listOf(
            0,
            1,
            2
        ) || (phase == 3 && rank < 3)) && showSpacer
    ) {
        // The height is eight times spacing (spacing 4 gives 32 dp), and size changes animate
        // linearly over 500 ms.
        Spacer(
            modifier = Modifier
                .animateContentSize(animationSpec = tween(durationMillis = 500, easing = LinearEasing))
                .height((spacing * 8).dp)
        )
    }
}
