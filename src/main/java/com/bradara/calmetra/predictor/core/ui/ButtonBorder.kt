/*
 * Draws an outlined, rounded button: a row holding a spinner or an optional icon, followed by
 * centred text. The resource overload resolves its string and passes its settings on to the String
 * overload. That overload works out the content and border colours, and picks the shape and
 * padding from the compact flag. It then builds one clickable row whose state comes from the
 * disabled and loading flags.
 */
package com.bradara.calmetra.predictor.core.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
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
fun ButtonBorder(
    @StringRes textRes: Int,
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int = 0,
    loading: Boolean = false,
    highContrast: Boolean = false,
    fullWidth: Boolean = false,
    compact: Boolean = false,
    disabled: Boolean = false,
    onClick: () -> Unit,
) {
    // Passes every setting on unchanged, so callers of this overload always get the theme-derived
    // border and content colours.
    ButtonBorder(
        text = stringResource(textRes),
        modifier = modifier,
        iconRes = iconRes,
        loading = loading,
        highContrast = highContrast,
        fullWidth = fullWidth,
        compact = compact,
        disabled = disabled,
        onClick = onClick,
    )
}

@Composable
fun ButtonBorder(
    text: String,
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int = 0,
    loading: Boolean = false,
    highContrast: Boolean = false,
    fullWidth: Boolean = false,
    compact: Boolean = false,
    disabled: Boolean = false,
    borderColor: Color? = null,
    contentColor: Color? = null,
    onClick: () -> Unit,
) {
    // Colour priority is the explicit contentColor, then the high-contrast theme colour, then the
    // normal interaction colour. When disabled is set, alpha becomes 0.4 whatever the chosen
    // colour's alpha was.
    val contentColor = (contentColor ?: if (highContrast) {
        Theme.colors.base.interactionHighContrast
    } else {
        Theme.colors.base.interaction
    }).let { it.copy(alpha = if (disabled) .4f else it.alpha) }
    // Falls back to the already resolved content colour, so its disabled alpha carries over. A
    // supplied border colour keeps its own alpha unless disabled is set, in which case it becomes
    // 0.4.
    val borderColor = (borderColor ?: contentColor)
        .copy(alpha = if (disabled) .4f else borderColor?.alpha ?: contentColor.alpha)
    // The same shape is used for clipping and for the border, so the click ripple and the outline
    // follow the same corners.
    val shape = if (compact) Theme.shapes.m else Theme.shapes.l

    // Clipping comes before clickableThemed so the ripple stays inside the shape. Merging
    // semantics makes the icon and text read as one Role.Button. Clicks are turned off while
    // loading as well as when disabled.
    Row(
        modifier = modifier
            .clip(shape)
            .semantics(mergeDescendants = true) {}
            .clickableThemed(
                onClick = onClick,
                enabled = !disabled && !loading,
                role = Role.Button,
            )
            .border(
                width = Theme.sizes.buttonBorder,
                color = borderColor,
                shape = shape,
            )
            .background(if (highContrast) Color(0x33000000) else Color.Unspecified)
            .heightIn(
                min = if (compact) {
                    Theme.sizes.buttonSmallHeight
                } else {
                    Theme.sizes.buttonHeight
                }
            )
            .padding(
                start = if (iconRes == 0) {
                    // With an icon, the start padding is 2dp smaller than the end padding, for
                    // example 22dp against 24dp.
                    if (compact) 16.dp else 24.dp
                } else {
                    if (compact) 14.dp else 22.dp
                },
                top = if (compact) 6.dp else 8.dp,
                end = if (compact) 16.dp else 24.dp,
                bottom = if (compact) 6.dp else 8.dp,
            )
            .then(if (!fullWidth && !compact) Modifier.fillMaxWidth() else Modifier),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // While loading, the spinner takes the icon's place, with the same 16dp size and 8dp gap,
        // so the text keeps its position.
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier.size(16.dp),
                color = contentColor,
                strokeWidth = 1.dp,
            )
            Spacer(modifier = Modifier.size(8.dp))
        } else {
            RenderResource(iconRes) { icon ->
                Icon(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = contentColor,
                )
                // The gap is inside the lambda, so it is laid out only together with the icon.
                Spacer(modifier = Modifier.size(8.dp))
            }
        }
        Text(
            text = text,
            style = Theme.typography.SM.let {
                // Only colour and, when compact, line height (1.1em) are overridden; every other
                // SM style property is kept.
                it.copy(
                    color = contentColor,
                    lineHeight = if (compact) {
                        1.1.em
                    } else {
                        it.lineHeight
                    }
                )
            },
            textAlign = TextAlign.Center,
        )
    }
}
