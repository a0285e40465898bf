/*
 * Describes the draw card layout for Compose ConstraintLayout as lambdas chosen by a branch
 * number. Branch 0 receives the ConstraintSetScope, makes a reference for each DrawCardIds entry
 * and two guidelines, and gives each reference its own constraint lambda. The two gradients use
 * AnchorConstraintLambda and the rest use branches 1 to 4 of this class. Every other branch
 * receives a ConstrainScope for one element; the cast throws ClassCastException if p1 is any other
 * type.
 */
package com.bradara.feature.draw.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension

// Branch 0 builds the draw card constraint set; the other branches constrain its single elements.
class DrawCardConstraintLambda(val branch: Int) : (Any) -> Unit {
    /**
     * p1 must be a ConstraintSetScope for branch 0 and a ConstrainScope for every other branch.
     */
    override fun invoke(p1: Any) {
        when (branch) {
            0 -> {
                val scope = p1 as ConstraintSetScope
                val backgroundImage = ConstrainedLayoutReference(DrawCardIds.BACKGROUND_IMAGE)
                val topGradient = ConstrainedLayoutReference(DrawCardIds.TOP_GRADIENT)
                val bottomGradient = ConstrainedLayoutReference(DrawCardIds.BOTTOM_GRADIENT)
                val content = ConstrainedLayoutReference(DrawCardIds.CONTENT)
                val liveIndicator = ConstrainedLayoutReference(DrawCardIds.LIVE_INDICATOR)
                val competitionLabel = ConstrainedLayoutReference(DrawCardIds.COMPETITION_LABEL)

                // Guidelines are fractions of the card height. On a card 500 px tall, the top
                // gradient ends at 100 px and the bottom gradient starts at 200 px.
                val topGradientEnd = scope.createGuidelineFromTop(0.2f)
                val bottomGradientTransition = scope.createGuidelineFromTop(0.4f)

                // The background image fills the whole card.
                scope.constrain(
                    backgroundImage,
                    DrawCardConstraintLambda(
                        1
                    )
                )
                // Branch 0 of AnchorConstraintLambda stretches the top gradient from the card top
                // down to the 20% guideline.
                scope.constrain(
                    topGradient,
                    AnchorConstraintLambda(topGradientEnd, 0)
                )
                // Branch 1 stretches the bottom gradient from the 40% guideline down to the card
                // bottom.
                scope.constrain(
                    bottomGradient,
                    AnchorConstraintLambda(bottomGradientTransition, 1)
                )
                // The content sits on the bottom edge at full width.
                scope.constrain(
                    content,
                    DrawCardConstraintLambda(
                        2
                    )
                )
                // The live indicator and the competition label share the top edge at opposite
                // ends.
                scope.constrain(
                    liveIndicator,
                    DrawCardConstraintLambda(
                        3
                    )
                )
                // Branch 4 reaches the else case, so any number above 3 would lay an element out
                // like the competition label.
                scope.constrain(
                    competitionLabel,
                    DrawCardConstraintLambda(
                        4
                    )
                )
            }

            // Branch 1 is the only one linking all four sides. Branch 2 leaves out top, branch 3
            // links only top and end, and the else case links only top and start.
            1 -> {
                val scope = p1 as ConstrainScope
                val reference = scope.parent

                scope.top.linkTo(reference.top)
                scope.bottom.linkTo(reference.bottom)
                scope.start.linkTo(reference.start)
                scope.end.linkTo(reference.end)
                // fillToConstraints sizes the image to the space between its linked edges instead
                // of its own measured size.
                scope.width = Dimension.fillToConstraints
                scope.height = Dimension.fillToConstraints
            }

            2 -> {
                val scope = p1 as ConstrainScope
                val reference = scope.parent

                scope.bottom.linkTo(reference.bottom)
                scope.start.linkTo(reference.start)
                scope.end.linkTo(reference.end)
                // Only the width is stretched; with no top link, the content's height is not set
                // here and it grows upward from the bottom edge.
                scope.width = Dimension.fillToConstraints
            }

            3 -> {
                val scope = p1 as ConstrainScope
                val reference = scope.parent

                scope.top.linkTo(reference.top)
                scope.end.linkTo(reference.end)
                // wrapContent keeps the indicator at its measured size in the corner.
                scope.width = Dimension.wrapContent
                scope.height = Dimension.wrapContent
            }

            else -> {
                val scope = p1 as ConstrainScope
                val reference = scope.parent

                scope.top.linkTo(reference.top)
                scope.start.linkTo(reference.start)
                scope.width = Dimension.wrapContent
                scope.height = Dimension.wrapContent
            }

        }
    }

}
