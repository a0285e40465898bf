/*
 * Renders a match minute in a column, adding a second line for extra minutes; highlighting swaps
 * both to the accent colour.
 */
package com.bradara.feature.eidos.ui.components.selritia.time

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun TimeComponent(data: TimeComponentData, highlighted: Boolean) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // One colour serves both lines, so they always match.
        val color = if (highlighted) {
            UefaTheme.colors.brand.accent01
        } else {
            UefaTheme.colors.neutral.text01
        }

        // Minute 45 shows as 45'.
        Text(
            text = "${data.minute}'",
            color = color,
            maxLines = 1,
            style = UefaTheme.typography.xs_130_SystemSemi,
        )

        // A second line appears only when extraMinute is non-null; a value of 3 renders as 3+
        // beneath the minute.
        data.extraMinute?.let {
            Text(
                text = "$it+",
                color = color,
                maxLines = 1,
                style = UefaTheme.typography.xs_130_SystemSemi,
            )
        }
    }
}
