/*
 * Constraint block for Compose ConstraintLayout that links a child's start, end and top to the
 * parent, so it sits horizontally centred along the top edge.
 */
package com.bradara.android.core.component.ui.compose.landelia

import androidx.constraintlayout.compose.ConstrainScope

internal class LandeLiaHeaderConstraintFirst : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        scope.end.linkTo(parent.end)
        scope.start.linkTo(parent.start)
        scope.top.linkTo(parent.top)
    }
}
