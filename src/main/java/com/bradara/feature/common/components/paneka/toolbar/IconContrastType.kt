package com.bradara.feature.common.components.paneka.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * How a toolbar icon stands out from what is behind it: not at all, or on a container of the
 * icon colour, full or at half strength.
 */
enum class IconContrastType {
    NONE,
    HIGH_CONTRAST,
    HIGH_CONTRAST_DARK;

    /** The colour of the icon's container; null for none. */
    @Composable
    fun color(): Color? = when (this) {
        NONE -> IconContrastType1()
        HIGH_CONTRAST -> IconContrastType2()
        HIGH_CONTRAST_DARK -> IconContrastType3()
    }
}
