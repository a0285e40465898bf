/*
 * Measures marquee content for a subcompose layout and hands placement to MarqueePlacementBlock.
 * Content is measured at natural width. If it is wider than the container, layoutInfo gets both
 * widths and a second copy may be composed one content width plus spacing to the right. Otherwise
 * the content is measured again within the container's bounds and layoutInfo is cleared.
 */
package com.bradara.feature.common.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints

class MarqueeMeasurePolicy(
    private val layoutInfo: MutableState<MarqueeLayoutInfo?>,
    private val params: MarqueeParams,
    private val content: @Composable () -> Unit,
    private val spacing: MutableState<Int>
) : (
    SubcomposeMeasureScope,
    Constraints
) -> MeasureResult {

    override fun invoke(
        subcomposeMeasureScope: SubcomposeMeasureScope,
        constraints: Constraints
    ): MeasureResult = with(subcomposeMeasureScope) {

        // Lifting the width limit lets the content report its full natural width, which the
        // overflow test below relies on.
        val unboundedConstraints = constraints.copy(maxWidth = Constraints.Infinity)
        var textPlaceable = subcompose(
            MarqueeLayers.Main
        ) {
            content.invoke()
        }.first().measure(unboundedConstraints)
        val textReplicatePlaceable: Placeable? = null
        var replicatePlaceable: Pair<Placeable, Int>? = null

        val availableWidth = constraints.maxWidth

        if (textPlaceable.width > availableWidth) {
            // Set only when the content overflows; the else branch resets it to null.
            layoutInfo.value = MarqueeLayoutInfo(
                contentWidth = textPlaceable.width,
                containerWidth = availableWidth
            )
            // This is the x of the second copy: content width plus spacing. With width 500,
            // spacing 40 and 400 available, the copy sits at 540 and remainder is -140.
            val gap = textPlaceable.width + spacing.value
            val remainder = availableWidth - gap

            // A second copy follows the first one when it starts past the visible width
            if (remainder < 0) {
                val secondaryPlaceable = subcompose(
                    MarqueeLayers.Secondary
                ) {
                    content.invoke()
                }.first().measure(unboundedConstraints)

                replicatePlaceable = secondaryPlaceable to gap
            }
        } else {
            // When the content fits, it is measured again with the caller's constraints, so its
            // width cannot exceed maxWidth.
            textPlaceable = subcompose(
                MarqueeLayers.Secondary
            ) {
                content.invoke()
            }.first().measure(constraints)

            layoutInfo.value = null
        }

        // The layout always takes the full available width and the main copy's height.
        layout(
            width = availableWidth,
            height = textPlaceable.height,
            placementBlock = MarqueePlacementBlock(textPlaceable, replicatePlaceable, textReplicatePlaceable, spacing)
        )
    }
}
