/*
 * Applies one of several constraint placements to a ConstrainScope, chosen by caseIndex and always
 * anchored to the vsText reference. Instances are passed as the block to constrain, as
 * KnockoutConstraintSet does with cases 0 and 1 for the teams beside vsText. Cases 2, 3 and 5
 * place the element above vsText, 4 inside its box and any other value below it. The block keeps
 * no state beyond its two constructor values.
 */
package com.bradara.feature.draw.ui.knockout

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// Constraint blocks shared by the knockout layouts; caseIndex selects which one is applied.
class KnockoutConstrainBlock(
    val vsText: ConstrainedLayoutReference,
    val caseIndex: Int
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        when (caseIndex) {
            // Left of vsText: fillToConstraints makes the width exactly the gap between the
            // parent's start and vsText's start, and linking top and bottom to the parent centres
            // it vertically.
            0 -> {
                scope.start.linkTo(scope.parent.start, 0.dp)
                scope.end.linkTo(vsText.start, 0.dp)
                scope.top.linkTo(scope.parent.top, 0.dp)
                scope.bottom.linkTo(scope.parent.bottom, 0.dp)
                scope.height = Dimension.wrapContent
                scope.width = Dimension.fillToConstraints
            }

            // Mirror of case 0, filling the gap between vsText's end and the parent's end.
            1 -> {
                scope.start.linkTo(vsText.end, 0.dp)
                scope.end.linkTo(scope.parent.end, 0.dp)
                scope.top.linkTo(scope.parent.top, 0.dp)
                scope.bottom.linkTo(scope.parent.bottom, 0.dp)
                scope.height = Dimension.wrapContent
                scope.width = Dimension.fillToConstraints
            }

            // Centred horizontally in the parent and vertically in the band between the parent's
            // top and vsText's top, keeping its own size.
            2, 3, 5 -> {
                scope.top.linkTo(scope.parent.top, 0.dp)
                scope.start.linkTo(scope.parent.start, 0.dp)
                scope.end.linkTo(scope.parent.end, 0.dp)
                scope.bottom.linkTo(vsText.top, 0.dp)
                scope.height = Dimension.wrapContent
                scope.width = Dimension.wrapContent
            }

            // Top sits 70 dp below vsText's top, inset 15 dp from each of its sides; with no
            // bottom link only the top anchors it vertically.
            4 -> {
                scope.top.linkTo(vsText.top, 70.dp)
                scope.start.linkTo(vsText.start, 15.dp)
                scope.end.linkTo(vsText.end, 15.dp)
                scope.height = Dimension.wrapContent
            }

            else -> {
                // Any unlisted index, such as 6 or -1, lands here: 68 dp below vsText's bottom,
                // centred between the parent's sides.
                scope.top.linkTo(vsText.bottom, 68.dp)
                scope.bottom.linkTo(scope.parent.bottom, 0.dp)
                scope.start.linkTo(scope.parent.start, 0.dp)
                scope.end.linkTo(scope.parent.end, 0.dp)
                scope.width = Dimension.wrapContent
            }
        }
    }
}
