package com.torsano.ui.customviews

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

/**
 * Lays the choices out on one line, left to right, as many as fit the width and at most
 * maxItemsToShow; the first choice is always shown. Each measure tells updateState whether choices
 * were left out and the index of the last one shown.
 */
internal class ChoiceListMeasurePolicy(
    private val updateState: (isTruncated: Boolean, lastVisibleIndex: Int) -> Unit,
    private val maxItemsToShow: Int,
) : MeasurePolicy {

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val itemConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        val placeables = ArrayList<Placeable>()
        var width = 0
        for (measurable in measurables) {
            if (placeables.size >= maxItemsToShow) break
            val placeable = measurable.measure(itemConstraints)
            if (placeables.isNotEmpty() && width + placeable.width > constraints.maxWidth) break
            placeables += placeable
            width += placeable.width
        }
        updateState(placeables.size < measurables.size, placeables.lastIndex)
        val height = placeables.maxOfOrNull { it.height } ?: 0
        return layout(
            width.coerceIn(constraints.minWidth, constraints.maxWidth),
            height.coerceIn(constraints.minHeight, constraints.maxHeight),
        ) {
            var x = 0
            placeables.forEach {
                it.placeRelative(x, 0)
                x += it.width
            }
        }
    }
}
