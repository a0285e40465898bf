/*
 * Draws a compact live tag. LiveTag builds a rounded, bordered, tinted container modifier from a
 * PkLiveTagFilledColors and hands it to LiveTagContent. LiveTagContent lays out an optional
 * pulsing dot and a single-line label in a centered Row. LiveTag's flags are passed on shifted:
 * its filled flag becomes the content's outlined flag, which shows the dot, and its outlined flag
 * becomes inverted, which uppercases the label. The content's own filled parameter is always given
 * false.
 */
package com.bradara.feature.common.components.paneka.tag.live

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bradara.euro2016.R
import com.bradara.feature.common.components.paneka.pulse.PkPulseAnimation
import com.bradara.feature.core.panenka.compose.UefaTheme
import java.util.Locale

@Composable
public fun LiveTag(
    modifier: Modifier = Modifier,
    paddingHorizontal: Dp = 20.dp,
    paddingVertical: Dp = UefaTheme.sizes.roundCorners.xl,
    filled: Boolean = true,
    outlined: Boolean,
    count: Int?,
    textStyle: TextStyle = UefaTheme.typography.xs2_110_SystemSemi,
    colors: PkLiveTagFilledColors
) {
    // The fill is rebuilt from the packed value returned by getBackgroundColor, and the border
    // below reuses it at 30% alpha.
    val backgroundColor = Color(colors.getBackgroundColor().value)
    // Height comes from paddingHorizontal (20.dp by default) and corner radius from
    // paddingVertical. Clip precedes background so the fill follows the rounded shape, and the
    // border uses the same shape so it lines up with the clip. Padding comes last, so it insets
    // the dot and label rather than the fill.
    val modifierFilled = modifier.height(paddingHorizontal).wrapContentWidth().clip(
        RoundedCornerShape(paddingVertical)
    ).background(backgroundColor)
        .border(
            1.dp,
            backgroundColor.copy(alpha = 0.3f),
            RoundedCornerShape(paddingVertical)
        )
        .padding(start = 6.dp, end = UefaTheme.sizes.spacing.xs)

    val modifiers = modifierFilled
    LiveTagContent(
        modifier = modifiers,
        filled = false,
        outlined = filled,
        inverted = outlined,
        count = count,
        textStyle = textStyle,
        colors = colors
    )
}

@Composable
private fun LiveTagContent(
    modifier: Modifier = Modifier,
    filled: Boolean,
    outlined: Boolean,
    inverted: Boolean,
    count: Int?,
    textStyle: TextStyle,
    colors: PkLiveTagColors
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (outlined) {
            PkPulseAnimation(
                modifier = Modifier.size(UefaTheme.sizes.spacing.xs2).align(Alignment.CenterVertically),
                color = Color(colors.dotColor.value)
            )
            Spacer(modifier = Modifier.width(4.dp))

        }

        // A non-null count is passed to stringResource as a resource id, and null falls back to
        // the live-now string. Uppercasing with Locale.ROOT keeps the result independent of the
        // device locale.
        var textValue = stringResource(count ?: R.string.core_lib_live_now)
        if (inverted) {
            textValue = textValue.uppercase(Locale.ROOT)
        }

        Text(
            text = textValue,
            modifier = Modifier.wrapContentSize(),
            color = Color(colors.textColor.value),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle
        )
    }
}
