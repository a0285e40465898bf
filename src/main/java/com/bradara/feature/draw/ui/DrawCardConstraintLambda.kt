package com.bradara.feature.draw.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension

// Branch 0 builds the draw card constraint set; the other branches constrain its single elements.
class DrawCardConstraintLambda(val branch: Int) : (Any) -> Unit {
    /**
     * p1 must be a ConstraintSetScope for branch 0 and a ConstrainScope for every other branch, or
     * the cast throws ClassCastException.
     */
    override fun invoke(p1: Any) {
        when (branch) {
            0 -> {
                val scope = p1 as ConstraintSetScope
                // Each reference is rebuilt from its id. The ids must match the layout ids of the
                // card's composables, or those elements get no constraints.
                val backgroundImage = ConstrainedLayoutReference(DrawCardIds.BACKGROUND_IMAGE)
                val topGradient = ConstrainedLayoutReference(DrawCardIds.TOP_GRADIENT)
                val bottomGradient = ConstrainedLayoutReference(DrawCardIds.BOTTOM_GRADIENT)
                val content = ConstrainedLayoutReference(DrawCardIds.CONTENT)
                val liveIndicator = ConstrainedLayoutReference(DrawCardIds.LIVE_INDICATOR)
                val competitionLabel = ConstrainedLayoutReference(DrawCardIds.COMPETITION_LABEL)

                // The 0.2 and 0.4 fractions yield the horizontal anchors that bound the two
                // gradients.
                val topGradientEnd = scope.c(0.2f)
                val bottomGradientTransition = scope.c(0.4f)

                // Each element gets its own branch. Every value above 3 takes the else case, so 4
                // constrains the competition label.
                scope.b(
                    backgroundImage,
                    DrawCardConstraintLambda(
                        1
                    )
                )
                scope.b(
                    topGradient,
                    AnchorConstraintLambda(topGradientEnd, 0)
                )
                scope.b(
                    bottomGradient,
                    AnchorConstraintLambda(bottomGradientTransition, 1)
                )
                scope.b(
                    content,
                    DrawCardConstraintLambda(
                        2
                    )
                )
                scope.b(
                    liveIndicator,
                    DrawCardConstraintLambda(
                        3
                    )
                )
                scope.b(
                    competitionLabel,
                    DrawCardConstraintLambda(
                        4
                    )
                )
            }

            // Branch 1 is the only one linking all four sides. Branch 2 leaves out e, branch 3
            // links only e and f, and the else case links only e and d.
            1 -> {
                val scope = p1 as ConstrainScope
                val reference = scope.c

                scope.e.a(reference.e)
                scope.g.a(reference.g)
                scope.d.a(reference.d)
                scope.f.a(reference.f)
                scope.e(Dimension.a())
                scope.d(Dimension.a())
            }

            2 -> {
                val scope = p1 as ConstrainScope
                val reference = scope.c

                scope.g.a(reference.g)
                scope.d.a(reference.d)
                scope.f.a(reference.f)
                scope.e(Dimension.a())
            }

            3 -> {
                val scope = p1 as ConstrainScope
                val reference = scope.c

                scope.e.a(reference.e)
                scope.f.a(reference.f)
                scope.e(Dimension.b())
                scope.d(Dimension.b())
            }

            else -> {
                val scope = p1 as ConstrainScope
                val reference = scope.c

                scope.e.a(reference.e)
                scope.d.a(reference.d)
                scope.e(Dimension.b())
                scope.d(Dimension.b())
            }

        }
    }

}
