/*
 * Constrains a child to sit below a given reference. The child spans the parent's full width,
 * wraps its height, and lies between the reference's bottom and the parent's bottom.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class LayoutConstraintBlock(
    private val layoutReference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        // A bias of 1.0 pushes the child down to the parent's bottom when the gap is taller than
        // its content.
        constrain.linkTo(top = layoutReference.bottom, bottom = constrain.parent.bottom, bias = 1.0f)
        constrain.start.linkTo(constrain.parent.start)
        constrain.end.linkTo(constrain.parent.end)
        constrain.width = Dimension.fillToConstraints
        constrain.height = Dimension.wrapContent
    }
}
