/*
 * Draws a full-width horizontal rule, 1dp high, in the theme's neutral ui01 colour.
 */
package com.bradara.calmetra.bracket.core.ui.groups

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
internal fun GroupSpacer() {
    // Spacer draws no content, so only the height and background make the line visible.
    Spacer(
        Modifier
            .fillMaxWidth(fraction = 1f)
            .height(1.dp)
            .background(Theme.colors.neutral.ui01, RectangleShape)
    )
}
