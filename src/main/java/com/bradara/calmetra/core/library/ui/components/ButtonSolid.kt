/*
 * Draws a solid, theme-colored button as a centered row with an optional spinner or icon before a
 * text label. The resource-id overload resolves the string and passes everything to the String
 * overload. That overload takes its shape, height, side padding and width from the small and wrap
 * flags, uses theme colors when none are passed, and routes clicks through clickableThemed.
 * Loading and disabled both block clicks, but only disabled fades the button.
 */
package com.bradara.calmetra.core.library.ui.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun ButtonSolid(
    @StringRes textRes: Int,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int = 0,
    loading: Boolean = false,
    wrap: Boolean = false,
    small: Boolean = false,
    disabled: Boolean = false,
    onClick: () -> Unit,
) {
    // This overload has no color parameters, so the button it draws always uses the theme's
    // interaction colors.
    ButtonSolid(
        text = stringResource(textRes),
        modifier = modifier,
        icon = icon,
        loading = loading,
        wrap = wrap,
        small = small,
        disabled = disabled,
        onClick = onClick,
    )
}

@Composable
fun ButtonSolid(
    text: String,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int = 0,
    loading: Boolean = false,
    wrap: Boolean = false,
    small: Boolean = false,
    disabled: Boolean = false,
    backgroundColor: Color? = null,
    contentColor: Color? = null,
    onClick: () -> Unit,
) {
    // A null argument means the theme color is used; the local value shadows the nullable
    // parameter, so the code below only sees non-null colors.
    val backgroundColor = backgroundColor ?: Theme.colors.base.interaction
    val contentColor = contentColor ?: Theme.colors.base.interactionCompl
    val disabledStatusAlpha = 0.4f
    val buttonHorizontalPadding = 24.dp

    // Small buttons get the medium theme shape and all others the large one, and the clip below
    // uses this same shape.
    val shape = if (small) Theme.shapes.m else Theme.shapes.l

    val style = Theme.typography.SM.merge(TextStyle(color = contentColor))
    // For example, a small button gets 16.dp on each side and a regular one gets 24.dp.
    val contentPadding = if (small) 16.dp else buttonHorizontalPadding
    val height = if (small) Theme.sizes.buttonSmallHeight else Theme.sizes.buttonHeight

    // Order matters here: clip comes before the ripple and background so both stay inside the
    // shape, and padding comes after background, so the padded edges are colored and clickable
    // too.
    Row(
        modifier = modifier
            .clip(shape)
            .alpha(if (disabled) disabledStatusAlpha else 1f)
            .semantics(mergeDescendants = true) {}
            .clickableThemed(
                color = contentColor.copy(alpha = 0.2f),
                enabled = !disabled && !loading,
                role = Role.Button,
                onClick = onClick,
            )
            .background(color = backgroundColor, shape = RectangleShape)
            .padding(
                horizontal = contentPadding,
                vertical = 0.dp,
            )
            .height(height)
            .then(
                if (!wrap && !small) {
                    // Only a button that is neither wrap nor small fills the width, so small
                    // buttons always size to their content.
                    Modifier.fillMaxWidth()
                } else {
                    Modifier
                },
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The spinner takes the place of the icon, so a loading button hides any icon it was
        // given.
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier.size(16.dp),
                color = contentColor,
            )
            // The 8.dp spacer separates the leading spinner or icon from the label, and it is
            // added only when one of them is shown.
            Spacer(Modifier.size(8.dp))
        } else if (icon != 0) {
            // An icon value of 0 means no icon. The empty description keeps the icon from being
            // read out separately from the merged label.
            Icon(
                painter = painterResource(id = icon),
                contentDescription = "",
                modifier = Modifier.size(16.dp),
                tint = contentColor,
            )
            Spacer(Modifier.size(8.dp))
        }
        Text(
            text = text,
            style = style,
            textAlign = TextAlign.Center,
        )
    }
}
