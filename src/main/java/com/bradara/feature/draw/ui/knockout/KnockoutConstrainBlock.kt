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
    /**
     * For cases 0 and 1, fillToConstraints makes each team take exactly the width between a parent
     * edge and vsText. Any index not listed, negative ones included, falls to the else branch.
     */
    override fun invoke(obj: ConstrainScope) {
        when (caseIndex) {
            0 -> {
                obj.start.linkTo(obj.parent.start, 0.dp)
                obj.end.linkTo(vsText.start, 0.dp)
                obj.top.linkTo(obj.parent.top, 0.dp)
                obj.bottom.linkTo(obj.parent.bottom, 0.dp)
                obj.height = Dimension.wrapContent
                obj.width = Dimension.fillToConstraints
            }

            1 -> {
                obj.start.linkTo(vsText.end, 0.dp)
                obj.end.linkTo(obj.parent.end, 0.dp)
                obj.top.linkTo(obj.parent.top, 0.dp)
                obj.bottom.linkTo(obj.parent.bottom, 0.dp)
                obj.height = Dimension.wrapContent
                obj.width = Dimension.fillToConstraints
            }

            // These cases sit above vsText. Their start and end both go to the parent, so they are
            // centred horizontally.
            2, 3, 5 -> {
                obj.top.linkTo(obj.parent.top, 0.dp)
                obj.start.linkTo(obj.parent.start, 0.dp)
                obj.end.linkTo(obj.parent.end, 0.dp)
                obj.bottom.linkTo(vsText.top, 0.dp)
                obj.height = Dimension.wrapContent
                obj.width = Dimension.wrapContent
            }

            // There is no bottom link, so the vertical position depends only on the 70dp offset
            // from the top of vsText.
            4 -> {
                obj.top.linkTo(vsText.top, 70.dp)
                obj.start.linkTo(vsText.start, 15.dp)
                obj.end.linkTo(vsText.end, 15.dp)
                obj.height = Dimension.wrapContent
            }

            else -> {
                obj.top.linkTo(vsText.bottom, 68.dp)
                obj.bottom.linkTo(obj.parent.bottom, 0.dp)
                obj.start.linkTo(obj.parent.start, 0.dp)
                obj.end.linkTo(obj.parent.end, 0.dp)
                obj.width = Dimension.wrapContent
            }
        }
    }
}
