/*
 * Shows a yes/no dialog asking whether to unfollow. Yes calls onUnfollow, while the No button and
 * any dismiss request call onCancel. The dialog stays on screen for as long as the caller keeps
 * calling showUnfollowDialog.
 */
package com.torsano.ui.pager.clips.categorydetails

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object UnfollowDialog {
    val containerColor = Color(0xFF2B2930)
    /**
     * YesLabel and NoLabel read this too, so both buttons share one color.
     */
    val textColor = Color(0xFF1C62EB)

    @Composable
    fun showUnfollowDialog(onUnfollow: () -> Unit, onCancel: () -> Unit) {
        // Nothing here hides the dialog, so each callback must make the caller stop composing it.
        AlertDialog(
            containerColor = containerColor,
            onDismissRequest = onCancel,
            title = UnfollowMessage,
            modifier = Modifier.size(280.dp,560.dp).wrapContentHeight(),
            confirmButton = {
                TextButton(onClick = onUnfollow, content = YesLabel)
            },
            dismissButton = {
                TextButton(onClick = onCancel, content = NoLabel)
            }
        )
    }
}
