package com.bradara.feature.draw.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

// Constrains a gradient between the given guideline anchor and the opposite parent edge.
class AnchorConstraintLambda(
    val anchor: ConstraintLayoutBaseScope.HorizontalAnchor,
    val branch: Int
) : (Any) -> Unit {
    /**
     * p1 must be a ConstrainScope. Branch 0 links bottom to the anchor and any other branch links top;
     * the other three sides follow the parent.
     */
    override fun invoke(p1: Any) {
        val scope = p1 as ConstrainScope
        when (branch) {
            0 -> {
                scope.bottom.linkTo(anchor)
                val parent = scope.parent
                scope.start.linkTo(parent.start)
                scope.end.linkTo(parent.end)
                scope.top.linkTo(parent.top)
                scope.width = Dimension.fillToConstraints
                scope.height = Dimension.fillToConstraints
            }

            else -> {
                scope.top.linkTo(anchor)
                val parent = scope.parent
                scope.start.linkTo(parent.start)
                scope.end.linkTo(parent.end)
                scope.bottom.linkTo(parent.bottom)
                scope.width = Dimension.fillToConstraints
                scope.height = Dimension.fillToConstraints
            }
        }
    }

}
