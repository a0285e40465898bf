/*
 * Draws a filled, clickable button with a centered label, optionally preceded by a small icon or,
 * while loading, a spinner. The resource-id overload resolves the string and forwards to the text
 * overload with theme colors. The text overload picks sizes from the small flag and the theme,
 * builds one modifier chain for shape, dimming, clicks and fill, then lays out a centered row.
 */
package com.bradara.calmetra.predictor.core.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em

import com.bradara.calmetra.predictor.core.util.RenderResource
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun ButtonSolid(
    @StringRes textRes: Int,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int = 0,
    loading: Boolean = false,
    wrapContent: Boolean = false,
    small: Boolean = false,
    disabled: Boolean = false,
    onClick: () -> Unit
) {
    // Both colors are passed as null, so the text overload falls back to the theme's interaction
    // colors; callers needing custom colors must use the text overload.
    ButtonSolid(
        text = stringResource(textRes),
        modifier = modifier,
        icon = icon,
        loading = loading,
        wrapContent = wrapContent,
        small = small,
        disabled = disabled,
        containerColor = null,
        contentColor = null,
        onClick = onClick
    )
}

@Composable
fun ButtonSolid(
    text: String,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int = 0,
    loading: Boolean = false,
    wrapContent: Boolean = false,
    small: Boolean = false,
    disabled: Boolean = false,
    containerColor: Color? = null,
    contentColor: Color? = null,
    onClick: () -> Unit
) {
    // Null colors fall back to the theme; the foreground then tints the spinner, icon, label and,
    // at 20% alpha, the press color.
    val background = containerColor ?: Theme.colors.base.interaction
    val foreground = contentColor ?: Theme.colors.base.interactionCompl
    val verticalPadding = if (small) 6 else 8
    val horizontalPadding = if (small) 16 else 24
    // A non-zero icon makes the start padding 2 dp smaller than the end: small gives 14 start vs
    // 16 end, regular gives 22 vs 24.
    val startPadding = if (icon != 0) {
        if (small) 14 else 22
    } else {
        horizontalPadding
    }
    // Clip comes before background and click handling, so both the fill and the press feedback
    // stay inside the rounded shape. Clicks are blocked while loading as well as when disabled,
    // but only disabled dims to 40%.
    val clippedModifier = modifier
        .clip(if (small) Theme.shapes.m else Theme.shapes.l)
        .alpha(if (disabled) 0.4f else 1f)
        .semantics(true) {}
        .clickableThemed(
            onClick = onClick,
            enabled = !disabled && !loading,
            color = foreground.copy(alpha = 0.2f),
            role = Role.Button
        )
        .background(background, RectangleShape)
        .heightIn(min = if (small) Theme.sizes.buttonSmallHeight else Theme.sizes.buttonHeight)

    // Padding is applied inside the clipped background, so it enlarges the colored area; small
    // buttons never fill the width, just like wrapContent.
    Row(
        modifier = clippedModifier
            .padding(
                start = startPadding.dp,
                top = verticalPadding.dp,
                end = horizontalPadding.dp,
                bottom = verticalPadding.dp
            )
            .then(if (wrapContent || small) Modifier else Modifier.fillMaxWidth()),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (loading) {
            // The spinner takes the icon's place, not the label's, so the text stays visible while
            // loading.
            CircularProgressIndicator(modifier = Modifier.size(16.dp), color = foreground, strokeWidth = 1.dp)
            Spacer(modifier = Modifier.size(8.dp))
        } else {
            // The icon has an empty content description, leaving the label as the only spoken
            // text.
            RenderResource(icon) { painterId ->
                Icon(
                    painter = painterResource(painterId),
                    contentDescription = "",
                    modifier = Modifier.size(16.dp),
                    tint = foreground
                )
                Spacer(modifier = Modifier.size(8.dp))
            }
        }
        // Small buttons use a fixed 1.1em line height; regular ones keep the theme's SM line
        // height.
        Text(
            text = text,
            style = Theme.typography.SM.copy(
                color = foreground,
                lineHeight = if (small) 1.1.em else Theme.typography.SM.lineHeight
            ),
            textAlign = TextAlign.Center
        )
    }
}
