/*
 * Shows a "live" label made of an optional pulsing dot followed by one-line text, plus a badge
 * variant that wraps it in a rounded, bordered pill. LiveNowBadge picks the pill fill and passes
 * background, showBadge and the other flags through to LiveNow. Both use the same rule, showBadge
 * or else background luminance at or below 0.5, so fill and content colors agree. A dark result
 * gives a transparent pill with ui00 text and dot. A light result gives a ui00 pill with text01
 * text and an accent01 dot.
 */
package com.bradara.android.core.component.ui.compose.misc

import androidx.annotation.StringRes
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
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.liveindicator.PulseEffect
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme
import java.util.Locale

/**
 * Despite its name, count is a string resource id. A null count falls back to the default live-now
 * string. With showBadge null and a background luminance of 0.2, the background counts as dark, so
 * both text and dot use ui00.
 */
@Composable
fun LiveNow(
    modifier: Modifier,
    background: Color = UefaTheme.colors.elevation.background,
    live: Boolean = true,
    showBadge: Boolean?,
    compact: Boolean,
    @StringRes count: Int?,
    textStyle: TextStyle = UefaTheme.typography.xs2_110_SystemSemi
) {
    // Without an explicit override, dark backgrounds get light content
    val darkBackground = showBadge ?: (background.luminance() <= 0.5f)
    val color = if (darkBackground) UefaTheme.colors.neutral.ui00 else UefaTheme.colors.neutral.text01
    // The pulse only takes the accent color on a light background. On a dark one it matches the
    // text color.
    val pulseColor = if (darkBackground) UefaTheme.colors.neutral.ui00 else UefaTheme.colors.brand.accent01
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When live is false, both the dot and its 4dp spacer are dropped, so the text starts at
        // the row's edge.
        if (live) {
            PulseEffect(
                modifier = Modifier.size(12.dp).align(Alignment.CenterVertically),
                color = pulseColor,
        )
            Spacer(modifier = Modifier.width(4.dp))
        }
        val stringResource = stringResource(count ?: R.string.core_lib_live_now)
        // Compact mode uppercases with Locale.ROOT, so the result does not depend on the device
        // language. Long text is cut to one line with an ellipsis.
        Text(
            text = if (compact) stringResource.uppercase(Locale.ROOT) else stringResource,
            modifier = Modifier.wrapContentSize(),
            color = color,
            style = textStyle,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * The default showBadge of false forces the light path whatever the background is. Pass null to
 * let the background luminance decide.
 */
@Composable
fun LiveNowBadge(
    modifier: Modifier = Modifier,
    size: Dp = 20.dp,
    background: Color = UefaTheme.colors.elevation.background,
    spacing: Dp = UefaTheme.sizes.roundCorners.m,
    live: Boolean = true,
    showBadge: Boolean? = false,
    compact: Boolean = false,
    @StringRes count: Int?,
    textStyle: TextStyle = UefaTheme.typography.xs2_110_SystemSemi
) {
    // This is the same expression LiveNow uses, so a transparent pill always comes with light
    // content.
    val bgColor = if (showBadge ?: (background.luminance() <= 0.5f)) {
        Color.Transparent
    } else {
        UefaTheme.colors.neutral.ui00
    }
    // The order of modifiers matters. Height is fixed to size and width wraps the content.
    // Clipping before background rounds the fill, the 30% alpha border follows the same shape, and
    // padding comes last so it insets the content inside the border.
    LiveNow(
        modifier = modifier
            .height(size)
            .wrapContentWidth()
            .clip(RoundedCornerShape(spacing))
            .background(bgColor)
            .border(
                width = 1.dp,
                color = UefaTheme.colors.neutral.ui00.copy(alpha = 0.3f),
                shape = RoundedCornerShape(spacing)
            )
            .padding(
                start = 6.dp,
                end = UefaTheme.sizes.spacing.s
            ),
        live = live,
        background = background,
        showBadge = showBadge,
        compact = compact,
        count = count,
        textStyle = textStyle
    )
}
