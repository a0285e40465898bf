/*
 * Draws a small filled circle in the given color, sized by the theme's xs3 spacing and centred in
 * whatever space the caller's modifier gives it.
 */
package com.bradara.android.core.component.ui.compose.player

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun DotDivider(
    modifier: Modifier = Modifier,
    color: Color
) {
    Box(
        modifier = modifier
            .wrapContentSize(Alignment.Center)
            .clip(CircleShape)
            .size(UefaTheme.sizes.spacing.xs3)
            .background(color = color, shape = RectangleShape)
    ) {}
}
