/*
 * Draws a 20 dp circular badge in the brand accent color, with the actions_followed_active icon
 * centered in it and tinted with the inverse text color.
 */
package com.bradara.feature.pollgames.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun WinnerBadge(
    modifier: Modifier
) {
    // The caller's modifier comes first; the background is painted as a rectangle, but the clip
    // earlier in the chain cuts it to a circle.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .size(20.dp)
            .background(
                UefaTheme.colors.brand.accent01,
                RectangleShape
            ), contentAlignment = Alignment.Center
    ) {
        // The 3 dp padding leaves a 14 dp area for the icon inside the 20 dp circle.
        Image(
            painter = painterResource(R.drawable.actions_followed_active),
            contentDescription = null,
            modifier = Modifier.padding(3.dp),
            colorFilter = ColorFilter.tint(
                UefaTheme.colors.neutral.textInverse
            )
        )
    }
}
