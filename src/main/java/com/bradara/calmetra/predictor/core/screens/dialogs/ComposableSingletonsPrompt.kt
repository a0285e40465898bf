/*
 * Two composables render a string resource, given by its id, as centered text: one in the MR
 * style, the other in the MM style with 4dp of bottom padding. The prompt must be a string
 * resource id, since stringResource looks it up against the current configuration and fails if the
 * id does not exist.
 */
package com.bradara.calmetra.predictor.core.screens.dialogs

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
internal fun makePromptComposable(prompt: Int) {
    Text(
        text = stringResource(id = prompt),
        style = Theme.typography.MR,
        textAlign = TextAlign.Center,
    )
}

@Composable
internal fun makeMmPromptComposable(prompt: Int) {
    Text(
        text = stringResource(id = prompt),
        modifier = Modifier
            .padding(bottom = 4.dp),
        style = Theme.typography.MM,
        textAlign = TextAlign.Center,
    )
}
