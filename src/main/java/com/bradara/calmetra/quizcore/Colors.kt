/*
 * Holds four optional Compose colors, each defaulting to Color.Unspecified so a caller sets only
 * those it needs.
 */
package com.bradara.calmetra.quizcore

import androidx.annotation.ColorInt
import androidx.compose.ui.graphics.Color

data class Colors (
    @ColorInt val ps5SponsorBackgroundColor: Color = Color.Unspecified,
    @ColorInt val appBarColor: Color = Color.Unspecified,
    @ColorInt val molCardColor1: Color = Color.Unspecified,
    @ColorInt val molCardColor2: Color = Color.Unspecified,
)
