/*
 * Holds colors for the navigation bar, bottom navigation background and simulator background, each
 * defaulting to defaultColor.
 */
package com.bradara.feature.core.panenka.compose

import androidx.compose.ui.graphics.Color

data class UefaComponentColors(
    val navigationBar: Color = defaultColor,
    val bottomNavigationBg: Color = defaultColor,
    val simulatorBg: Color = defaultColor
)
