/*
 * Constraint block that centres a composable in its parent and wraps its size to content, the same
 * constraints CenterConstraints sets.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object EdgeConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        constrain.centerHorizontallyTo(constrain.parent)
        constrain.centerVerticallyTo(constrain.parent)
        constrain.width = Dimension.wrapContent
        constrain.height = Dimension.wrapContent
    }
}
