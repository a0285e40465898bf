/*
 * Draws a thin vertical bar made of coloured segments stacked in a column, one segment per colour
 * resource in list order. Each segment takes an equal share of the column's height through its
 * weight, and fixed-height spacers separate neighbouring segments. Only the outer ends of the bar
 * are rounded. The column can also write its measured height into a caller-supplied
 * MutableIntState.
 */
package com.bradara.feature.common.components.row.team

import androidx.annotation.ColorRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.applyModifierIf
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun ColumnScope.QualifiedBarSegment(
    isFirst: Boolean, isLast: Boolean, @ColorRes color: Int
) {
    // The first segment rounds its top corners and the last rounds its bottom corners. A segment
    // that is both first and last, as in the single-colour case, rounds all four.
    val roundedCornerModifier = UefaTheme.sizes.let { sizes ->
        val firstRadius: Dp = if (isFirst) sizes.roundCorners.s else 0.dp
        val lastRadius: Dp = if (isLast) sizes.roundCorners.s else 0.dp
        // weight(1f) splits the space left after the fixed spacers equally. With 3 colours, each
        // segment gets a third of the height remaining after 2 spacers.
        Modifier
            .width(sizes.spacing.xs2)
            .weight(1f)
            .clip(
                RoundedCornerShape(
                    topStart = firstRadius,
                    topEnd = firstRadius,
                    bottomStart = lastRadius,
                    bottomEnd = lastRadius
                )
            )
    }
    // The background is drawn after the clip, so the fill follows the rounded outline even though
    // its own shape is rectangular.
    Box(
        modifier = roundedCornerModifier.background(color = colorResource(id = color), shape = RectangleShape)
    )
}

@Composable
@Suppress("UnusedPrivateMember")
internal fun QualifiedBarColumn(
    modifier: Modifier = Modifier, @ColorRes colorsResId: List<Int>, selectedState: MutableIntState? = null
) {
    // A null state means the bar never reports its height.
    val isSelectable = (selectedState != null)
    // reports the measured height of the bar to the given state
    val stateUpdateFunction = remember<Modifier.() -> Modifier>(selectedState) {
        { onSizeChanged { size -> selectedState?.intValue = size.height } }
    }

    // Height reporting is added before the padding in the chain, so the reported height includes
    // the vertical xs padding on both sides.
    val columnModifier = modifier.applyModifierIf(isSelectable, stateUpdateFunction).padding(
        vertical = UefaTheme.sizes.spacing.xs
    )
    Column(modifier = columnModifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // An empty list still draws one transparent segment, so the column keeps the same layout.
        when (colorsResId.size) {
            // fallback case, to avoid crash if data is empty
            0 -> QualifiedBarSegment(true, true, android.R.color.transparent)
            1 -> QualifiedBarSegment(true, true, colorsResId.first())
            else -> {
                // This is the last index, not a colour. With 3 colours, index 0 is top-rounded, 1
                // is square and 2 is bottom-rounded.
                val lastElement = colorsResId.lastIndex
                colorsResId.forEachIndexed { index, colorResId ->
                    when (index) {
                        0 -> QualifiedBarSegment(true, false, colorResId)
                        lastElement -> QualifiedBarSegment(false, true, colorResId)
                        else -> QualifiedBarSegment(false, false, colorResId)
                    }
                    // A spacer follows every segment except the last, giving n-1 gaps for n
                    // segments.
                    if (index != lastElement) {
                        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.xs))
                    }
                }
            }
        }
    }
}
