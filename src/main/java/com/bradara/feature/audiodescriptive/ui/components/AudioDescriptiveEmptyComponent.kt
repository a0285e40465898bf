/*
 * Shows the empty-screen message string with the given icon, centred inside a box that fills the
 * supplied modifier minus a fixed bottom padding.
 */
package com.bradara.feature.audiodescriptive.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.base.EmptyStateComponent
import com.bradara.euro2016.R

@Composable
fun AudioDescriptiveEmpty(
    modifier: Modifier,
    emptyIconRes: Int?
) {
    Box(
        modifier = modifier
            .padding(bottom = 148.dp),
        contentAlignment = Alignment.Center
    ) {
        // emptyIconRes must be non-null here, because the !! throws a NullPointerException on
        // null.
        EmptyStateComponent(
            R.string.audio_descriptive_commentary_empty_screen,
            iconRes = emptyIconRes!!
        )
    }
}
