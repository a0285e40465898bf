/*
 * Supplies default bracket colors from the current UefaTheme.
 */
package com.bradara.feature.match.ui.bracket.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import com.bradara.feature.core.panenka.compose.UefaTheme

@Stable
object BracketViewComponentDefaults {

    val colors: BracketViewComponentColors
        /**
         * Composable getter, so it can only be read during composition; each read builds a new
         * instance, and both background colors use elevation01.
         */
        @Composable
        get() {
            return BracketViewComponentColors(
                bracketBackgroundColor = UefaTheme.colors.elevation.elevation01,
                bracketSubtitleBackgroundColor = UefaTheme.colors.elevation.elevation01,
                bracketSubtitleForegroundColor = UefaTheme.colors.neutral.text02
            )
        }
}
