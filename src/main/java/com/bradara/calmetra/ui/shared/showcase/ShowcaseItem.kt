/*
 * Renders an optional label followed by the content lambda the caller passes in, both emitted as
 * siblings into the caller's layout.
 */
package com.bradara.calmetra.ui.shared.showcase

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun ShowcaseItem(
    label: String? = null,
    content: @Composable () -> Unit
) {
    // When label is null, no Text is emitted, so the content appears without the label's 16dp top
    // gap.
    label?.let {
        Text(
            text = it,
            modifier = Modifier.padding(top = 16.dp),
            style = Theme.typography.MR,
        )
    }

    content()
}
