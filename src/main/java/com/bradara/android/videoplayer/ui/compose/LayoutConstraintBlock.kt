package com.bradara.android.videoplayer.ui.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Constraint block for an element placed against layoutReference and the parent.
 */
internal class LayoutConstraintBlock(
    private val layoutReference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        // A bias of 1.0f pushes the element fully toward the second anchor.
        constrain.linkTo(layoutReference.g, constrain.parent.g, bias = 1.0f)
        constrain.f.linkTo(constrain.parent.f)
        constrain.d.linkTo(constrain.parent.d)
        constrain.d(Dimension.Companion.b())
        constrain.e(Dimension.Companion.a())
    }
}
