/*
 * Draws a full-width line, one dp high, in the theme's neutral ui02 colour, used to separate the
 * two team rows of a slot card.
 */
package com.bradara.calmetra.bracket.core.ui.bracket.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
internal fun SlotSpacer() {
    // The background fills only the 1.dp height, so the spacer itself is the visible line.
    Spacer(
        modifier =
            Modifier.fillMaxWidth()
                .height(1.dp)
                .background(Theme.colors.neutral.ui02),
    )
}
