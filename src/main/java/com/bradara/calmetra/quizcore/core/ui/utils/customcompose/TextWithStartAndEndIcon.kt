/*
 * Lays out a text slot between two optional icon slots in one Row, centred vertically, with
 * spacing between the slots that are present.
 */
package com.bradara.calmetra.quizcore.core.ui.utils.customcompose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A text with an optional icon before it and after it, centred on one row.
 */
@Composable
fun TextWithStartAndEndIcon(
    modifier: Modifier = Modifier,
    text: @Composable () -> Unit,
    startIcon: (@Composable () -> Unit)? = null,
    endIcon: (@Composable () -> Unit)? = null,
    spacing: Dp = 4.dp,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null icon adds nothing, so spacedBy puts no gap on that side. With only the text
        // present, no spacing shows at all.
        startIcon?.invoke()
        text()
        endIcon?.invoke()
    }
}
