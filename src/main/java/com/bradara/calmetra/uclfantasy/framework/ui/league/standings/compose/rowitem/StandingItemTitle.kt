/*
 * Models the title of a standings row cell as one of three fixed variants: plain text, text with a
 * drawable icon, or text on a coloured, shaped background. Each variant passes its text and style
 * up to the sealed parent, so callers can read both without matching on the variant.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem

import androidx.annotation.DrawableRes
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import com.bradara.calmetra.ui.shared.theme.ucl.theme

sealed class StandingItemTitle(
    open val text: String,
    open val textStyle: TextStyle
) {
    data class Text(
        override val text: String,
        override val textStyle: TextStyle = theme.typography.MB.copy(color = theme.colors.neutral.text01)
    ) : StandingItemTitle(text, textStyle)

    data class TextWithIcon(
        @DrawableRes val icon: Int,
        override val text: String,
        override val textStyle: TextStyle = theme.typography.MB.copy(color = theme.colors.neutral.text01)
    ) : StandingItemTitle(text, textStyle)

    /**
     * Background colour has no default and must always be given; the shape defaults to corners
     * rounded at 2 percent.
     */
    data class TextWithBackground(
        override val text: String,
        override val textStyle: TextStyle = theme.typography.MB.copy(color = theme.colors.neutral.text01),
        val backgroundColor: Color,
        val backgroundShape: Shape = RoundedCornerShape(2)
    ) : StandingItemTitle(text, textStyle)
}
