/*
 * Describes one onboarding overlay: its position and size, dialog offset, rounding flag and text
 * resource.
 */
package com.bradara.calmetra.bracket.core.screens.overlays

import androidx.annotation.StringRes
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

data class OnBoardingOverlayData(
    val position: Offset,
    val size: Size,
    val dialogOffset: Int,
    val allRounded: Boolean = true,
    @StringRes val text: Int
)
