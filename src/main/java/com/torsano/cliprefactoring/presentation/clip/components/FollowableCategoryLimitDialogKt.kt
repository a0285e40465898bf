/*
 * Shows a Material 3 alert dialog for the followable category limit. Tapping outside or pressing
 * the dismiss button calls onDismiss, and the confirm button passes the same limitConfig back to
 * onPrimaryAction. The title and the confirm content are built from limitConfig.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable

import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.ui.pager.clips.categorydetails.UnfollowDialog

@Composable
fun FollowableCategoryLimitDialog(
    limitConfig: SettingsTheme.Behavior.FollowableCategoryLimit,
    onDismiss: () -> Unit,
    onPrimaryAction: (SettingsTheme.Behavior.FollowableCategoryLimit) -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        dismissButton = {
            ButtonContentWrapper(onDismiss)
        },
        confirmButton = {
            ActionButtonContent(limitConfig) { onPrimaryAction(limitConfig) }
        },
        title = {
            ActionTextContent(limitConfig)
        },
        containerColor = UnfollowDialog.containerColor
    )
}
