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
     * p1 must be a ConstrainScope. Branch 0 links g to the anchor and any other branch links e;
     * the other three sides follow the parent.
     */
    override fun invoke(p1: Any) {
        val scope = p1 as ConstrainScope
        when (branch) {
            0 -> {
                scope.g.a(anchor)
                val parent = scope.c
                scope.d.a(parent.d)
                scope.f.a(parent.f)
                scope.e.a(parent.e)
                scope.e(Dimension.a())
                scope.d(Dimension.a())
            }

            else -> {
                scope.e.a(anchor)
                val parent = scope.c
                scope.d.a(parent.d)
                scope.f.a(parent.f)
                scope.g.a(parent.g)
                scope.e(Dimension.a())
                scope.d(Dimension.a())
            }
        }
    }

}
