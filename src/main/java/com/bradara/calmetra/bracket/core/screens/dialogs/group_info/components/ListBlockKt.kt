/*
 * Lays out one titled section of the group-info dialog. It draws a header row with a start label
 * and an optional secondary label pushed to the opposite edge, then the optional extra slot, then
 * the caller's content, and finally a closing divider.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs.group_info.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * The extra slot is drawn before content, so callers can place column headers above the rows.
 * Passing null for label or extra leaves that element out entirely.
 */
@Composable
fun ListBlock(
    labelStart: String,
    label: String? = null,
    extra: @Composable (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = Modifier.padding(
            horizontal = 28.dp,
            vertical = 16.dp
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = 12.dp
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = labelStart,
                style = Theme.typography.MM,
            )
            // With no label the row holds only labelStart, and SpaceBetween with a single child
            // keeps it at the start edge.
            if (label != null) {
                Text(
                    text = label,
                    style = Theme.typography.SR.copy(
                        color = Theme.colors.neutral.text02
                    )
                )
            }
        }
        extra?.invoke()
        content()
        // The divider is drawn at the end of every block, even when content emits nothing.
        HorizontalDivider(
            color = Theme.colors.neutral.ui02,
        )
    }
}
