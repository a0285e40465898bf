/*
 * Sets the ConstraintLayout constraints for a tile's icon area. The area is pinned to the parent's
 * top, start and end, and its bottom is tied either to another reference or to the parent.
 */
package com.torsano.ui.compose.components.tiles

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.torsano.ui.compose.components.lists.row.VisibleTiles

internal class TileIconConstraints(
        private val hasIcon: Boolean,
        private val anchorRef: ConstrainedLayoutReference,
        private val horizontalBias: Dp,
        private val tiles: VisibleTiles
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope): Unit = with(scope) {
        top.linkTo(parent.top)
        // With hasIcon true, the bottom meets anchorRef.top; otherwise it meets parent.bottom. In
        // both cases horizontalBias is the bottom margin, so 8.dp keeps this edge 8 dp above the
        // anchor.
        bottom.linkTo(
                anchor = if (hasIcon) {
                    anchorRef.top
                } else {
                    parent.bottom
                },
                margin = this@TileIconConstraints.horizontalBias
        )
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        // Only when tiles is not limited does the height stretch between the top and bottom links.
        // Otherwise the element keeps its default wrap-content height.
        if (!tiles.isLimited) {
            height = Dimension.fillToConstraints
        }
    }
}
