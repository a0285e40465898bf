/*
 * Renders a padded card with a title, a secondary-coloured body and a bordered button, all from
 * string resources. The card and the button share one onClick callback, so either tap runs the
 * same action.
 */
package com.bradara.calmetra.bracket.core.screens.home

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.bracket.core.ui.ButtonBorder
import com.bradara.calmetra.bracket.core.ui.Card
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun Basic(@StringRes titleRes: Int, @StringRes bodyRes: Int, @StringRes buttonRes: Int, onClick: () -> Unit) = Card(
    Modifier.padding(16.dp),
    onClick = onClick
) {
    Text(
        text = stringResource(titleRes),
        style = Theme.typography.LM
    )

    // The body colour comes from a copy of the SM style, so the shared theme style stays
    // unchanged.
    Text(
        text = stringResource(bodyRes),
        modifier = Modifier.padding(top = 4.dp, bottom = 16.dp),
        style = Theme.typography.SM.copy(
            color = Theme.colors.neutral.text02
        )
    )

    ButtonBorder(buttonRes, onClick = onClick)
}
