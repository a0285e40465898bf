/*
 * Builds two circular close buttons around the ic_generic_close glyph. CloseButton turns its S, M
 * or L size into a spacing token and draws a floating action button of that size. It wraps that
 * button in a Box scaled by scaleValue, so the tappable area can be larger than the visible
 * circle, and both the Box and the button call onClick. IconCloseButton draws the same glyph on a
 * filled circle inside a standard IconButton.
 */
package com.bradara.android.core.component.ui.compose.buttons.close

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun CloseButton(
    modifier: Modifier,
    iconColor: Color,
    backgroundColorStops: Color = UefaTheme.colors.brand.interaction,
    closeButtonSize: CloseButtonSize,
    onClick: () -> Unit,
    scaleValue: Float = 1f,
    alignment: Alignment = Alignment.Center,
    contentDescription: String = ""
) {

    // Each size picks a theme spacing token, which becomes the button's diameter.
    val currentSize = when (closeButtonSize) {
        CloseButtonSize.S -> UefaTheme.sizes.spacing.s
        CloseButtonSize.M -> UefaTheme.sizes.spacing.m
        CloseButtonSize.L -> UefaTheme.sizes.spacing.l
    }

    Box(
        modifier = modifier.size(currentSize.times(scaleValue)).clickable { onClick() },
        contentAlignment = alignment
    ) {
        FloatingActionButton(
            modifier = Modifier.size(currentSize),
            backgroundColor = iconColor,
            onClick = onClick
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(shape = CircleShape)
            ) {
                Icon(
                    modifier = Modifier
                        .padding(all = UefaTheme.sizes.spacing.xs)
                        .fillMaxSize(),
                    painter = painterResource(id = R.drawable.ic_generic_close),
                    tint = backgroundColorStops,
                    contentDescription = contentDescription
                )
            }
        }
    }
}

@Composable
fun IconCloseButton(
    modifier: Modifier,
    backgroundColor: Color = UefaTheme.colors.elevation.elevation01,
    iconColor: Color = UefaTheme.colors.brand.interaction,
    onClick: () -> Unit
) {
    IconButton(
        onClick = { onClick() },
        modifier = modifier
    ) {
        // Close icon drawn on a filled circle
        Icon(
            modifier = Modifier
                .background(color = backgroundColor, shape = CircleShape)
                .padding(all = UefaTheme.sizes.spacing.xs),
            painter = painterResource(id = R.drawable.ic_generic_close),
            tint = iconColor,
            contentDescription = null
        )
    }
}
