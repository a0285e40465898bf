package com.torsano.ui.pager.clips.categorydetails

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Implements the composable RowScope lambda type so the object can be passed straight as
 * TextButton content.
 */
internal object YesLabel : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(
            text = "Yes",
            style = MaterialTheme.typography.labelLarge,
            color = UnfollowDialog.textColor
        )
    }
}
