/*
 * Pins a composable to all four parent edges and stretches it to fill them, with the top edge
 * pushed down by bias read as dp.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal class BiasConstraints(private val bias: Float) {
    operator fun invoke(scope: ConstrainScope) {
        // A bias of 8f pushes the top edge down by 8dp.
        scope.top.linkTo(scope.parent.top, margin = bias.dp)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.fillToConstraints
    }
}
