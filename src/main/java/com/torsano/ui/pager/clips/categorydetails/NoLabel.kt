package com.torsano.ui.pager.clips.categorydetails

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The RowScope receiver is never read; it is there only so the label matches TextButton's content
 * type.
 */
@Suppress("UnusedReceiverParameter")
internal val NoLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "No",
        style = MaterialTheme.typography.labelLarge,
        color = UnfollowDialog.textColor
    )
}
