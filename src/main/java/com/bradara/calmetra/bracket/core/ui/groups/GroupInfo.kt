/*
 * Renders a full-width clickable footer strip for a group. It shows one centered line of text on
 * the elevation01 surface. That surface is clipped to the theme's medium shape with its top
 * corners squared, so only the bottom edge is rounded.
 */
package com.bradara.calmetra.bracket.core.ui.groups

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.bracket.core.ui.clickableThemed
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
internal fun GroupInfo(text: String, onClick: () -> Unit) {
    val theme = Theme
    // Only the bottom corners stay rounded
    val shape = theme.shapes.m.copy(topStart = CornerSize(0.dp), topEnd = CornerSize(0.dp))
    // Clip comes before background, so the rectangular fill takes the clipped shape.
    // clickableThemed is applied before padding, so the padded area responds to taps, and the 45dp
    // minimum height includes that padding.
    Box(
        modifier = Modifier
            .clip(shape)
            .background(theme.colors.elevation.elevation01, RectangleShape)
            .fillMaxWidth()
            .clickableThemed(onClick = onClick)
            .heightIn(min = 45.dp)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            style = theme.typography.SR.copy(color = theme.colors.neutral.text02),
            textAlign = TextAlign.Center,
        )
    }
}
