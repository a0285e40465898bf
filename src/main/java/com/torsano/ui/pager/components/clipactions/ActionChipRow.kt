/*
 * Lays out the given content with FlowMeasurePolicy, which wraps children into rows separated by
 * the horizontal and vertical spacing.
 */
package com.torsano.ui.pager.components.clipactions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

@Composable
internal fun ActionChipRow(
    modifier: Modifier,
    horizontalSpacing: Dp,
    verticalSpacing: Dp,
    content: @Composable () -> Unit,
) {
    val density = LocalDensity.current
    // The policy is keyed on density and both spacings, so Layout gets the same instance across
    // recompositions and a new one only when one of those three changes.
    val measurePolicy =
        remember(density, horizontalSpacing, verticalSpacing) {
            FlowMeasurePolicy(density, horizontalSpacing, verticalSpacing)
        }
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = measurePolicy,
    )
}
