/*
 * Measures a clip's children as a stack sized from the first, anchor child. The anchor is fitted
 * either to the full width or to a 9:16 portrait frame, and every other child is bounded by the
 * anchor's measured width. Whether the anchor plus a gap fits in the height decides the layout's
 * height, a width cut for the leading child and the offsets handed to ClipPlacementLambda, which
 * positions everything. The fit is also reported through onFit. Children must arrive in slot
 * order, because the index advances only for optional slots whose lambdas are non-null.
 */
package com.torsano.ui.common.clip

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

class ClipMeasurePolicy(
    private val limitHeight: Boolean,
    private val fillWidth: Boolean,
    private val leadingContent: (@Composable () -> Unit)?,
    private val fallbackGap: Int,
    private val compact: Boolean,
    private val dense: Boolean,
    private val trailingContent: (@Composable () -> Unit)?,
    private val hasIcon: Boolean,
    private val trailingGap: Int,
    private val extraContent: (@Composable () -> Unit)?,
    private val onFit: (Boolean) -> Unit,
    private val spacing: Int,
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // The anchor's width cap is the smaller of nine sixteenths of maxHeight and maxWidth, but
        // only with limitHeight and without fillWidth. For example, 1080 by 1000 gives 562.
        val anchorMax = when {
            limitHeight && !fillWidth -> {
                val height = constraints.maxHeight * 9 / 16
                if (height > constraints.maxWidth) constraints.maxWidth else height
            }
            else -> constraints.maxWidth
        }

        // A minWidth above the new maxWidth drops to it, as Constraints allow no more.
        fun Constraints.upTo(maxWidth: Int) = copy(minWidth = minWidth.coerceAtMost(maxWidth), maxWidth = maxWidth)

        val anchorConstraints = if (fillWidth) {
            constraints.copy(maxWidth = anchorMax, maxHeight = constraints.maxHeight)
        } else {
            // The portrait height is derived from the capped width and held to maxHeight: 562
            // gives 999, which is under a 1000 maxHeight.
            val width = anchorMax * 16 / 9
            constraints.upTo(anchorMax).copy(
                maxHeight = if (width > constraints.maxHeight) constraints.maxHeight else width,
            )
        }

        // Measurables: anchor, optional leading, content, supporting, optional extra, optional trailing.
        val anchor = measurables[0].measure(anchorConstraints)
        // The gap below the anchor is the leading child's minimum height at the anchor's width, or
        // fallbackGap when there is no leading slot.
        val gap = if (leadingContent != null) {
            measurables[1].minIntrinsicHeight(anchor.width)
        } else {
            fallbackGap
        }
        // For example, an anchor 900 tall with a gap of 120 and a maxHeight of 1000 totals 1020,
        // so fits is false and the leading child later overlaps the anchor instead of adding
        // height.
        val fits = gap + anchor.height <= constraints.maxHeight

        // Applies only without an icon, and only when not compact or when dense: the leading child
        // then loses trailingGap of width if there is trailing content or the stack does not fit.
        val lowered = (!compact || dense) &&
            ((trailingContent != null && !hasIcon) || (!fits && !hasIcon))
        val adjustment = if (lowered) trailingGap else 0

        var index = 1
        var leading: Placeable? = null
        if (leadingContent != null) {
            leading = measurables[index].measure(
                constraints.upTo(anchor.width - adjustment),
            )
            index++
        }

        // Content takes the full anchor width, while supporting always gives up trailingGap
        // regardless of lowered.
        val content = measurables[index].measure(constraints.upTo(anchor.width))
        index++

        val supporting = measurables[index].measure(
            constraints.upTo(anchor.width - trailingGap),
        )
        index++

        var extra: Placeable? = null
        if (extraContent != null) {
            extra = measurables[index].measure(constraints.upTo(anchor.width))
            index++
        }

        var trailing: Placeable? = null
        if (trailingContent != null) {
            trailing = measurables[index]
                .measure(constraints.upTo(anchor.width))
        }

        // Called during each measure pass, before placement, with the same fits value the
        // placement receives.
        onFit(fits)

        val explicitX: Int?
        val trailingX: Int?
        val height: Int

        // Only a fitting leading child adds height, stacked beneath the anchor. Otherwise the
        // layout is just the anchor's height, and the leading offset is raised by the leading
        // child's own height so that it ends at the anchor's bottom.
        when {
            leading != null && fits -> {
                height = anchor.height + leading.height
                explicitX = anchor.height + spacing
                trailingX = if (trailingContent == null) {
                    anchor.height + spacing
                } else {
                    anchor.height - leading.height
                }
            }
            else -> {
                height = anchor.height
                explicitX = leading?.let { anchor.height - it.height }
                trailingX = when {
                    trailingContent == null -> leading?.let { anchor.height - it.height }
                    // With both leading and trailing content and no fit, trailingX sits two
                    // leading heights above the anchor's bottom.
                    leading != null -> anchor.height - leading.height * 2
                    else -> null
                }
            }
        }

        // Every child is placed at this x, which centers the anchor in a layout as wide as
        // maxWidth.
        val startX = (constraints.maxWidth - anchor.width) / 2
        val width = constraints.maxWidth
        // The placeable measured for the trailing slot goes in as the placement's leading, and the
        // leading one goes in as its trailing. Compact here means no width was cut from the
        // leading child; it is not this policy's compact flag.
        return layout(
            width = width,
            height = height,
            placementBlock = ClipPlacementLambda(
                anchor = anchor,
                startX = startX,
                fits = fits,
                explicitX = explicitX,
                fillWidth = fillWidth,
                leading = trailing,
                spacing = spacing,
                leadingContent = leadingContent,
                trailing = leading,
                compact = adjustment == 0,
                trailingContent = trailingContent,
                trailingX = trailingX,
                content = content,
                supporting = supporting,
                extra = extra,
            ),
        )
    }
}
