/*
 * Shows the empty state for private leagues: a card with a title, an explanatory line and two
 * buttons that hand control back to the caller through the create and join callbacks. It holds no
 * state of its own, so whatever the dialogs do is decided entirely by the caller.
 */
package com.bradara.calmetra.predictor.core.screens.leagues

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.ui.ButtonSolid
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun PrivateEmpty(
    openCreateDialog: () -> Unit,
    openJoinDialog: () -> Unit,
) {
    Card {
        Text(
            text = stringResource(id = R.string.gh_predictor_leagues_private_empty_title),
            style = Theme.typography.LM,
        )

        // Uses the secondary neutral text colour, and the 20dp bottom padding separates the text
        // block from the buttons below it.
        Text(
            text = stringResource(id = R.string.gh_predictor_leagues_private_empty_text),
            modifier = Modifier.padding(top = 8.dp, bottom = 20.dp),
            style =
            Theme.typography.SR.copy(
                color = Theme.colors.neutral.text02,
            ),
        )
        // Only the create button carries an icon, and its click is forwarded unchanged to
        // openCreateDialog.
        ButtonSolid(
            textRes = R.string.gh_predictor_leagues_create,
            icon = R.drawable.gh_predictor_ic_add,
            onClick = openCreateDialog,
        )
        Spacer(modifier = Modifier.size(12.dp))
        ButtonSolid(
            textRes = R.string.gh_predictor_leagues_join,
            onClick = openJoinDialog,
        )
    }
}
