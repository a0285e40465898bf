/*
 * Draws a themed filled button as a Compose row. The resource overload resolves its string and
 * hands off to the text overload. That overload picks colors, shape, height and padding from Theme
 * according to the small flag, then lays out an optional spinner or icon before the label. Loading
 * swaps the icon for a spinner and blocks clicks, as disabled does.
 */
package com.bradara.calmetra.bracket.core.ui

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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * Resolves textRes to a string and delegates; this overload has no color parameters, so the
 * theme's interaction colors always apply.
 */
@Composable
fun ButtonSolid(
    @StringRes textRes: Int,
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int = 0,
    loading: Boolean = false,
    fullWidth: Boolean = false,
    small: Boolean = false,
    disabled: Boolean = false,
    onClick: () -> Unit
) {
    ButtonSolid(
        text = stringResource(textRes),
        modifier = modifier,
        iconRes = iconRes,
        loading = loading,
        fullWidth = fullWidth,
        small = small,
        disabled = disabled,
        onClick = onClick
    )
}

@Composable
fun ButtonSolid(
    text: String,
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int = 0,
    loading: Boolean = false,
    fullWidth: Boolean = false,
    small: Boolean = false,
    disabled: Boolean = false,
    containerColor: Color? = null,
    contentColor: Color? = null,
    onClick: () -> Unit
) {
    // A null color falls back to the theme's interaction pair, so a caller can override just one
    // of the two.
    val container = containerColor ?: Theme.colors.base.interaction
    val content = contentColor ?: Theme.colors.base.interactionCompl
    // The small flag switches shape, minimum height and horizontal padding together.
    val shape = if (small) Theme.shapes.m else Theme.shapes.l
    val height = if (small) Theme.sizes.buttonSmallHeight else Theme.sizes.buttonHeight
    val startPadding = if (small) 14.dp else 22.dp
    val endPadding = if (small) 16.dp else 24.dp

    // Clip comes before clickableThemed and background, so click feedback and fill stay inside the
    // shape, and padding comes after background, so the fill covers it. With iconRes 0 the start
    // padding equals the end padding; with an icon it is 2 dp less, e.g. small gives 16/16 dp
    // without an icon and 14/16 dp with one. Merged semantics expose the row as one button node.
    Row(
        modifier = modifier
            .clip(shape)
            .alpha(if (disabled) 0.4f else 1f)
            .semantics(mergeDescendants = true) {}
            .clickableThemed(
                color = content.copy(alpha = 0.2f),
                enabled = !disabled && !loading,
                onClick = onClick,
                role = Role.Button
            )
            .background(container)
            .heightIn(min = height)
            .padding(
                start = if (iconRes == 0) endPadding else startPadding,
                top = if (small) 6.dp else 8.dp,
                end = endPadding,
                bottom = if (small) 6.dp else 8.dp
            )
            .then(if (fullWidth) Modifier.fillMaxWidth() else Modifier),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Show loading indicator or icon if provided
        if (loading) {
            // Loading is checked first, so a set iconRes is hidden while the spinner shows.
            CircularProgressIndicator(
                modifier = Modifier.size(16.dp),
                color = content,
                strokeWidth = 1.dp
            )
            Spacer(modifier = Modifier.size(8.dp))
        } else if (iconRes != 0) {
            // An iconRes of 0 means no icon; the icon takes the same content tint as the label.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = "",
                modifier = Modifier.size(16.dp),
                tint = content,
            )
            Spacer(modifier = Modifier.size(8.dp))
        }

        // Small buttons use a fixed 1.1 sp letter spacing instead of the SM style's own.
        Text(
            text = text,
            style = Theme.typography.SM.copy(
                color = content,
                letterSpacing = if (small) 1.1.sp else Theme.typography.SM.letterSpacing,
            ),
            textAlign = TextAlign.Center
        )
    }
}
