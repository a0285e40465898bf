/*
 * Draws a thin horizontal line in a faint, 10%-alpha neutral theme colour, passing any caller
 * modifier straight through to the Divider.
 */
package com.bradara.android.core.history.components

import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun HistoryDivider(modifier: Modifier = Modifier) {
    Divider(
        modifier = modifier,
        thickness = 1.dp,
        color = UefaTheme.colors.neutral.ui03.copy(alpha = 0.1f)
    )
}
