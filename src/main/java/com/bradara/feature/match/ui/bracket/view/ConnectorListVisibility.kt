/*
 * Lays out the connector lines for one bracket round as a 16dp-wide lazy column, inside an
 * animated-visibility scope. It adds an optional leading spacer, then emits two keyed slots for
 * each item in the round: a connector colored by resolveConnectorColors, and a slot that holds a
 * gap only after the upper half of the round. Each key includes roundIndex, and item keys also
 * include itemIndex, so every slot has its own key.
 */
package com.bradara.feature.match.ui.bracket.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.bradara.feature.match.ui.bracket.data.BracketRound
import com.bradara.feature.match.ui.bracket.data.BracketViewUiModel

/**
 * Holds one round's layout inputs; roundIndex and phase together decide which spacers are drawn.
 */
private class ConnectorListVisibility(
    private val height: Dp,
    private val roundIndex: Int,
    private val uiModel: BracketViewUiModel,
    private val phase: Int,
    private val round: BracketRound,
    private val isCompact: Boolean,
    private val spacing: Int
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // The fixed height comes from the constructor, so the connector column matches the height
        // the caller passes in.
        val roundWidth_X2 = Modifier
            .width(16.dp)
            .height(height)
        LazyColumn(
            modifier = roundWidth_X2
        ) {
            // This slot is always emitted, even when its spacer is not drawn.
            val extraSpace: String = "connector_extra_space_" + roundIndex
            item(key = extraSpace) {
                // The leading gap is drawn only for a playoff winner with no draw, in phase 0, and
                // never for round 0; its height is spacing*4 dp, e.g. spacing 3 gives 12dp, and a
                // damping ratio of 1.0 keeps the size change from overshooting.
                if (uiModel.hasPlayoffWinnerNoDraw() && phase == 0) {
                    if (roundIndex != 0) {
                        Spacer(
                            modifier = Modifier
                                .animateContentSize(
                                    animationSpec = spring(
                                        dampingRatio = 1.0f,
                                        stiffness = 200f
                                    ),
                                    finishedListener = null
                                )
                                .height((spacing * 4).dp)
                        )
                    }
                }
            }
            for ((itemIndex, item) in round.items.withIndex()) {
                // Colors depend on the item's position among round.items.size and on the path's
                // home and away colors.
                val (startColor, endColor) = resolveConnectorColors(
                    itemIndex,
                    round.items.size,
                    uiModel.pathInfo.homeColor,
                    uiModel.pathInfo.awayColor
                )
                val phaseKey = "connector_phase_" + roundIndex + "_" + itemIndex
                item(key = phaseKey) {
                    BracketRoundConnectors(
                        roundIndex,
                        itemIndex,
                        round,
                        phase,
                        spacing,
                        startColor,
                        endColor,
                        isCompact
                    )
                }
                val tiebreakerKey = "connector_half_spacer_" + roundIndex + "_" + itemIndex
                // Only the item at index size/2 - 1 gets the gap; with 8 items that is index 3,
                // and with 1 item no index matches because size/2 is 0.
                item(key = tiebreakerKey) {
                    // Gap after the last connector of the upper half of the round
                    if (itemIndex + 1 == round.items.size / 2) {
                        // The half gap of spacing*8 dp is kept for rounds 0 to 2, and for round 3
                        // only while phase is below 3.
                        if (roundIndex == 0 || roundIndex == 1 || roundIndex == 2 || (roundIndex == 3 && phase < 3)) {
                            Spacer(
                                modifier = Modifier
                                    .animateContentSize()
                                    .height((spacing * 8).dp)
                            )
                        }
                    }
                }
            }
        }
    }
}
