/*
 * Shows an alert whose title is the given id, with an OK button. Nothing is drawn if show is false
 * or id is null. Both OK and dismissal call onClose.
 */
package com.bradara.hospitality.predictor.core.ui

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable

@Composable
fun showUserIdDialog(
    show: Boolean,
    id: String?,
    onClose: () -> Unit,
) {
    if (!show) { return }
    if (id == null) { return }

    AlertDialog(
        onDismissRequest = onClose,
        confirmButton = {
            TextButton(onClick = onClose) {
                Text(text = "OK")
            }
        },
        title = {
            Text(text = id)
        }
    )
}
