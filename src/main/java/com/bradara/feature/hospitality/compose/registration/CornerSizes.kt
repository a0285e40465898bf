package com.bradara.feature.hospitality.compose.registration

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Corner radii of one segment of the pass type row: the first segment rounds its start corners,
 * the last its end corners, and the ones between stay square.
 */
enum class CornerSizes(val topStart: Dp, val topEnd: Dp, val bottomEnd: Dp, val bottomStart: Dp) {
    START(8.dp, 0.dp, 0.dp, 8.dp),
    END(0.dp, 8.dp, 8.dp, 0.dp),
    NONE(0.dp, 0.dp, 0.dp, 0.dp),
}
