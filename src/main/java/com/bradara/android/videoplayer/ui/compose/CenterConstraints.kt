/*
 * Constraint block that centres a composable on both axes within its parent and sizes it to its
 * content, usable wherever a ConstrainScope lambda is expected.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object CenterConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        constrain.centerHorizontallyTo(constrain.parent)
        constrain.centerVerticallyTo(constrain.parent)
        constrain.width = Dimension.wrapContent
        constrain.height = Dimension.wrapContent
    }
}
