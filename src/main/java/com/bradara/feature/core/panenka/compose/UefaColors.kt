/*
 * Groups the palette into brand, data, neutral, elevation, support and component colors, each
 * defaulting to a set built from defaultColor.
 */
package com.bradara.feature.core.panenka.compose

import androidx.compose.runtime.Stable

@Stable
data class UefaColors(
    val brand: UefaBrandColors = UefaBrandColors(),
    val data: UefaDataColors = UefaDataColors(),
    val neutral: UefaNeutralColors = UefaNeutralColors(defaultColor, defaultColor, defaultColor, defaultColor, defaultColor, defaultColor, defaultColor, defaultColor, defaultColor, defaultColor, defaultColor, defaultColor, defaultColor),
    val elevation: UefaElevationColors = UefaElevationColors(),
    val support: UefaSupportColors = UefaSupportColors(defaultColor, defaultColor, defaultColor, defaultColor, defaultColor, defaultColor, defaultColor, defaultColor, defaultColor, defaultColor, defaultColor, defaultColor, defaultColor, defaultColor, defaultColor),
    val component: UefaComponentColors = UefaComponentColors()
)
