/*
 * First drops any earlier constraints on the element, so only these remain. It then pins the
 * element to the parent's bottom and stretches its width to span between the reference's start and
 * end.
 */
package com.torsano.ui.compose.components.tiles

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class TitleModifierConstraints(
        private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        clearConstraints()
        bottom.linkTo(parent.bottom)
        start.linkTo(reference.start)
        end.linkTo(reference.end)
        width = Dimension.fillToConstraints
        verticalBias = 1f
    }
}
