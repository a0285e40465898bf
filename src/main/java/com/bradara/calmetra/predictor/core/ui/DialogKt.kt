/*
 * Shows a modal dialog that fills the window width, styled by the app theme. It draws a rounded,
 * elevated panel with a centered title above the caller's content and a close button pinned to the
 * top-end corner. Both dismissing from outside and tapping the close button call the same
 * onDismissRequest callback.
 */
package com.bradara.calmetra.predictor.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog as AndroidDialog
import androidx.compose.ui.window.DialogProperties
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun Dialog(
    onDismissRequest: () -> Unit,
    title: String,
    content: @Composable () -> Unit
) {
    // Turning off the platform default width lets the Box below set the width: it fills the window
    // minus 24dp on each side, not a fixed platform dialog width.
    AndroidDialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // Padding comes before background in the chain, so the themed shape is painted inside the
        // 24dp inset. A Box is used so the close button can overlap the column instead of taking a
        // row of its own.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .background(Theme.colors.elevation.elevation01, Theme.shapes.m),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
                    style = Theme.typography.LM,
                    textAlign = TextAlign.Center
                )

                // Caller content sits directly under the title and inherits the column's
                // horizontal centering.
                content()
            }

            // Close button in the top end corner
            IconButton(
                modifier = Modifier.align(alignment = Alignment.TopEnd),
                onClick = onDismissRequest
            ) {
                ComposableSingletonsDialog.closeIcon()
            }
        }
    }
}
