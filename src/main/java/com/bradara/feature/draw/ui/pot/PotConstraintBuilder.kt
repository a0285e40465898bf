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
                scope.e.a(scope.c.e)
                scope.g.a(scope.c.g)
                scope.d.a(firstRef.f)
                scope.f.a(secondRef.d)
                scope.e(Dimension.a())
                scope.d(Dimension.a())
            }
            // Same as variant 0 minus the g link and the second Dimension call.
            1 -> {
                scope.e.a(scope.c.e)
                scope.d.a(firstRef.f)
                scope.f.a(secondRef.d)
                scope.e(Dimension.a())
            }
            2 -> {
                scope.e.a(firstRef.e)
                scope.d.a(firstRef.d, 4.dp)
                scope.f.a(secondRef.d, 4.dp)
                scope.g.a(firstRef.g)
                scope.e(Dimension.a())
                scope.d(Dimension.a())
            }
            else -> {
                scope.e.a(firstRef.e)
                // Mirrors variant 2: d links to secondRef and f to firstRef, both with 4.dp.
                scope.d.a(secondRef.f, 4.dp)
                scope.f.a(firstRef.f, 4.dp)
                scope.g.a(firstRef.g)
                scope.e(Dimension.a())
                scope.d(Dimension.a())
            }
        }
    }
}
