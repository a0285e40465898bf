/*
 * Holds the three colors a bracket view draws with: background, subtitle background and subtitle
 * foreground.
 */
package com.bradara.feature.match.ui.bracket.view

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

@Stable
data class BracketViewComponentColors(
    val bracketBackgroundColor: Color,
    val bracketSubtitleBackgroundColor: Color,
    val bracketSubtitleForegroundColor: Color,
)
