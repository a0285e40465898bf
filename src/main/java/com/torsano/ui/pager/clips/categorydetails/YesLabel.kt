package com.torsano.ui.pager.clips.categorydetails

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Typed as the composable RowScope lambda so the label can be passed straight as
 * TextButton content.
 */
internal val YesLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "Yes",
        style = MaterialTheme.typography.labelLarge,
        color = UnfollowDialog.textColor
    )
}
