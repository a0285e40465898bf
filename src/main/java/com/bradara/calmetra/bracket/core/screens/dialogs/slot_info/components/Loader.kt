/*
 * Shows a themed circular progress indicator with 48dp of padding above and below it.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs.slot_info.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun Loader() {
    Box(
        modifier = Modifier
            .padding(vertical = 48.dp),
        contentAlignment = Alignment.TopStart
    ) {
        CircularProgressIndicator(color = Theme.colors.base.interaction)
    }
}
