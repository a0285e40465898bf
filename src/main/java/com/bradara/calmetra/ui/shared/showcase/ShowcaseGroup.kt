/*
 * Renders a titled group: a heading with 16dp top padding, followed by the content lambda the
 * caller passes in.
 */
package com.bradara.calmetra.ui.shared.showcase

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun ShowcaseGroup(
    title: String,
    content: @Composable () -> Unit
) {
    Text(
        text = title,
        modifier = Modifier.padding(top = 16.dp),
        style = Theme.typography.LM,
    )

    // Heading and content are emitted as siblings with no wrapping layout, so the caller's layout
    // decides their arrangement.
    content()
}
