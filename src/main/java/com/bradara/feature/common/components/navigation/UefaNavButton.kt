package com.bradara.feature.common.components.navigation

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * A round back button that floats over full-screen content (the gallery's photos): the caller's
 * icon, tinted by the theme, on the theme's first elevation colour so it stays readable on any
 * image.
 */
@Composable
fun UefaNavButton(
    @DrawableRes backIcon: Int,
    onBackIconClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    IconButton(
        onClick = onBackIconClicked,
        modifier = modifier.background(UefaTheme.colors.elevation.elevation01, CircleShape)
    ) {
        Icon(
            painter = painterResource(backIcon),
            contentDescription = "back",
            modifier = Modifier.size(UefaTheme.sizes.spacing.l),
            tint = UefaTheme.colors.neutral.text01
        )
    }
}
