/*
 * Emits an upper-cased label, an optional divider and fixed spacing straight into the caller's
 * layout, so every heading with a one-line title takes the same height.
 */
package com.bradara.calmetra.bracket.core.ui.bracket.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * Section heading whose [title] is displayed in upper case,
 * optionally followed by a divider.
 */
@Composable
fun PhaseHeading(
    title: String,
    modifier: Modifier = Modifier,
    showDivider: Boolean = true,
) {
    val updatedTitle = title.uppercase()
    val textStyle = Theme.typography.XSR.copy(color = Theme.colors.neutral.text02)
    Text(
        text = updatedTitle,
        modifier = modifier.padding(vertical = 8.dp),
        style = textStyle,
    )

    if (showDivider) {
        Spacer(Modifier.height(12.dp))
        // An empty title, which Bracket uses for its connector columns, keeps the divider's space
        // but does not get the theme's divider colour.
        val color = if (title.isNotEmpty()) Theme.colors.neutral.ui02 else Color.Unspecified
        HorizontalDivider(color = color)
    }
    Spacer(Modifier.height(16.dp))
}
