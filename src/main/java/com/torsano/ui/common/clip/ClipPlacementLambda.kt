/*
 * Places the children measured by ClipMeasurePolicy, all at the anchor's x, with y offsets
 * computed from the anchor's height, the fits flag and the offsets passed in. Its leading and
 * trailing fields hold the placeables measured for the trailing and leading slots respectively,
 * while leadingContent and trailingContent are the original slot lambdas. Placement order also
 * sets drawing order, so the leading and extra children, placed last, are drawn over the rest.
 */
package com.torsano.ui.common.clip

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Placeable
import com.torsano.ui.common.orZero

class ClipPlacementLambda(
    private val anchor: Placeable,
    private val startX: Int,
    private val fits: Boolean,
    private val explicitX: Int?,
    private val fillWidth: Boolean,
    private val leading: Placeable?,
    private val spacing: Int,
    private val leadingContent: (@Composable () -> Unit)?,
    private val trailing: Placeable?,
    private val compact: Boolean,
    private val trailingContent: (@Composable () -> Unit)?,
    private val trailingX: Int?,
    private val content: Placeable,
    private val supporting: Placeable,
    private val extra: Placeable?,
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            anchor.placeRelative(startX, 0)

            // A fitting stack uses explicitX when it is given; otherwise the leading field goes
            // just below the anchor, unless fillWidth pulls it up inside. Without a fit, it sits
            // above the anchor's bottom edge.
            val leadingY = when {
                fits && explicitX != null -> explicitX
                fits && !fillWidth -> anchor.height + spacing
                fits -> anchor.height - leading?.height.orZero() - spacing
                leadingContent != null -> anchor.height - trailing?.height.orZero() - 10
                else -> anchor.height - leading?.height.orZero() - spacing
            }

            var outerY = when {
                compact && trailingContent == null -> trailingX.orZero()
                // For example, compact with trailing content and no fit, with an anchor 1000 tall
                // and a trailing field 60 tall: the offset is (60 - 10) * 2 = 100, giving 900, and
                // the spacing step below raises that to 892 when spacing is 8.
                compact -> {
                    val offset = if (fits) {
                        trailing?.height.orZero() - 10
                    } else {
                        (trailing?.height.orZero() - 10) * 2
                    }
                    anchor.height - offset
                }
                // Outside compact mode, the trailing field is lifted by its height plus 10, and by
                // twice that when trailing content is present and the stack does not fit.
                trailingContent == null -> anchor.height - trailing?.height.orZero() - 10
                else -> {
                    val multiple = if (fits) 1 else 2
                    anchor.height - (trailing?.height.orZero() + 10) * multiple
                }
            }

            if (compact && trailingContent != null && !fits) {
                outerY -= spacing
            }

            trailing?.let { it.placeRelative(startX, outerY) }

            // Compact mode puts content and supporting at the same y, measured up from trailingX
            // or, when that is null, from the anchor's bottom.
            if (compact) {
                val overlapBase = trailingX ?: anchor.height
                val overlap = overlapBase - content.height - when {
                    fits -> if (trailingContent != null) {
                        if (fillWidth) spacing + leading?.height.orZero() else 0
                    } else spacing
                    leadingContent == null -> spacing + leading?.height.orZero()
                    else -> 0
                }
                content.placeRelative(startX, overlap)
                supporting.placeRelative(startX, overlap)
            } else {
                // Otherwise content ends 2 above the anchor's bottom. For trailing content without
                // a fit, it ends 10 plus the trailing field's height above it, or 10 plus spacing
                // and the leading field's height when the trailing field is null.
                val contentY = when {
                    fits -> anchor.height - content.height - 2
                    trailingContent != null -> anchor.height - content.height - 10 -
                        (trailing?.height ?: (spacing + leading?.height.orZero()))
                    else -> anchor.height - content.height - 2
                }
                content.placeRelative(startX, contentY)

                // Each branch places supporting above content by the trailing field's height.
                val supportingY = when {
                    fits -> anchor.height - content.height - 2 - trailing?.height.orZero()
                    trailingContent != null -> anchor.height - content.height - 10 -
                        (trailing?.let { it.height * 2 } ?: (spacing + leading?.height.orZero()))
                    else -> anchor.height - content.height - 2 - trailing?.height.orZero()
                }
                supporting.placeRelative(startX, supportingY)
            }

            leading?.let { it.placeRelative(startX, leadingY) }
            // Extra is bottom-aligned with the anchor.
            extra?.let { it.placeRelative(startX, anchor.height - it.height) }
        }
    }
}
