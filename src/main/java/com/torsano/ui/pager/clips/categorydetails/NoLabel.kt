package com.torsano.ui.pager.clips.categorydetails

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The RowScope receiver is never read; it exists only so the object matches TextButton's content
 * type.
 */
@Suppress("UnusedReceiverParameter")
internal object NoLabel : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(
            text = "No",
            style = MaterialTheme.typography.labelLarge,
            color = UnfollowDialog.textColor
        )
    }

}
