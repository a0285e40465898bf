package com.bradara.feature.draw.ui.pot

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Constraint block for the pot layout; [variant] selects which set of constraints is applied
 * relative to [firstRef] and [secondRef].
 */
class PotConstraintBuilder(
        private val firstRef: ConstrainedLayoutReference,
        private val secondRef: ConstrainedLayoutReference,
        private val variant: Int
) : (ConstrainScope) -> Unit {
    /**
     * The 4.dp margins in the last two branches are what this suppression covers.
     */
    @Suppress("MagicNumber")
    override fun invoke(scope: ConstrainScope) {
        // Any variant other than 0, 1 or 2, including negatives, takes the else branch instead of
        // failing.
        when (variant) {
            0 -> {
                scope.top.linkTo(scope.parent.top)
                scope.bottom.linkTo(scope.parent.bottom)
                scope.start.linkTo(firstRef.end)
                scope.end.linkTo(secondRef.start)
                scope.width = Dimension.fillToConstraints
                scope.height = Dimension.fillToConstraints
            }
            // Same as variant 0 minus the bottom link and the height setting.
            1 -> {
                scope.top.linkTo(scope.parent.top)
                scope.start.linkTo(firstRef.end)
                scope.end.linkTo(secondRef.start)
                scope.width = Dimension.fillToConstraints
            }
            2 -> {
                scope.top.linkTo(firstRef.top)
                scope.start.linkTo(firstRef.start, 4.dp)
                scope.end.linkTo(secondRef.start, 4.dp)
                scope.bottom.linkTo(firstRef.bottom)
                scope.width = Dimension.fillToConstraints
                scope.height = Dimension.fillToConstraints
            }
            else -> {
                scope.top.linkTo(firstRef.top)
                // Mirrors variant 2: start links to secondRef and end to firstRef, both with 4.dp.
                scope.start.linkTo(secondRef.end, 4.dp)
                scope.end.linkTo(firstRef.end, 4.dp)
                scope.bottom.linkTo(firstRef.bottom)
                scope.width = Dimension.fillToConstraints
                scope.height = Dimension.fillToConstraints
            }
        }
    }
}
