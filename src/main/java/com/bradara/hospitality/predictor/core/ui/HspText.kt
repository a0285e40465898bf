/*
 * Shows one line of centered, uppercased text; HspText draws it with the caller's style or, by
 * default, with the display style that HspTextStyle builds from the theme's color and font.
 */
package com.bradara.hospitality.predictor.core.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun HspText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = HspTextStyle(),
) {
    // The text is uppercased before display, so any casing shows as capitals. With maxLines 1 and
    // Ellipsis, long text is cut off with an ellipsis instead of wrapping.
    Text(
        modifier = modifier,
        text = text.uppercase(),
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = style,
    )
}

/**
 * It is composable because it reads Theme, so it is used as a default argument only from
 * composable callers. The 0.9em line height with Trim.Both removes the extra space above the first
 * line and below the last.
 */
@Composable
fun HspTextStyle() = TextStyle(
    color = Theme.colors.neutral.text01,
    fontSize = 28.sp,
    fontWeight = FontWeight.Black,
    lineHeight = .9.em,
    platformStyle = PlatformTextStyle(),
    lineHeightStyle = LineHeightStyle(
        alignment = LineHeightStyle.Alignment.Bottom,
        trim = LineHeightStyle.Trim.Both,
    ),
    fontFamily = Theme.font,
)
