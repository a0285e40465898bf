/*
 * Draws a clickable share icon button. The press goes straight to the caller's onClick, so the
 * caller supplies what is shared and how.
 */
package com.bradara.feature.common.components.toolbar

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun ToolbarShareIconComponent(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    IconButton(
        onClick = onClick,
        modifier = modifier
    ) {
        Icon(
            imageVector = Icons.Filled.Share,
            contentDescription = null,
            modifier = Modifier.size(UefaTheme.sizes.spacing.l),
            tint = UefaTheme.colors.neutral.text01
        )

    }
}
