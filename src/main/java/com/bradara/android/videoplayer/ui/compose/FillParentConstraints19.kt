/*
 * Centres a composable on its parent both ways and, with fillToConstraints, stretches its width
 * and height across the whole parent area.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal class FillParentConstraints19 {
    operator fun invoke(scope: ConstrainScope) {
        scope.centerHorizontallyTo(scope.parent)
        scope.centerVerticallyTo(scope.parent)
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.fillToConstraints
    }
}
