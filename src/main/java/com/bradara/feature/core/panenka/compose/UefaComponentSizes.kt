/*
 * Sets fixed component sizes: buttons default to 48 dp tall and app bars to 84 dp.
 */
package com.bradara.feature.core.panenka.compose

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class UefaComponentSizes(
    val buttonHeight: Dp = 48.dp,
    val appBarHeight: Dp = 84.dp
)
