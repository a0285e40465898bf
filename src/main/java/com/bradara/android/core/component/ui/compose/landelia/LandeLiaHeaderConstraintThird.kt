/*
 * Constraint block that anchors a child to the parent's start and bottom, 20 dp above the bottom
 * edge, with no top or end link.
 */
package com.bradara.android.core.component.ui.compose.landelia

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal class LandeLiaHeaderConstraintThird : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        scope.start.linkTo(parent.start)
        scope.bottom.linkTo(parent.bottom, 20.dp)
    }
}
