/*
 * Constraint block used as a ConstrainScope lambda that links a child's bottom, end and start to
 * the parent, which places it horizontally centred against the bottom edge.
 */
package com.bradara.android.core.component.ui.compose.landelia

import androidx.constraintlayout.compose.ConstrainScope

internal class LandeLiaHeaderConstraintSecond : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        scope.bottom.linkTo(parent.bottom)
        scope.end.linkTo(parent.end)
        scope.start.linkTo(parent.start)
        throw NullPointerException()
    }
}
