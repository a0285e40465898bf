/*
 * Shows the private-leagues empty state inside a Card: a title, explanatory text, then two solid
 * buttons stacked with a 12dp gap. The composable keeps no state; the create button calls
 * openCreateDialog and the join button calls openJoinDialog, so what each dialog does is up to the
 * caller.
 */
package com.bradara.calmetra.bracket.core.screens.leagues

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.ui.ButtonSolid
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun PrivateEmpty(openCreateDialog: () -> (Unit), openJoinDialog: () -> (Unit)) {
    Card {
        Text(
            stringResource(R.string.gh_bracket_leagues_private_empty_title),
            style = Theme.typography.LM
        )

        Text(
            stringResource(R.string.gh_bracket_leagues_private_empty_text),
            modifier = Modifier.padding(top = 8.dp, bottom = 20.dp),
            style = Theme.typography.SR.copy(color = Theme.colors.neutral.text02)
        )

        // Only the create button has an icon. Both click handlers pass straight through to the
        // callbacks with no arguments.
        ButtonSolid(textRes = R.string.gh_bracket_leagues_create, iconRes = R.drawable.gh_bracket_ic_add) {
            openCreateDialog()
        }

        Spacer(modifier = Modifier.size(12.dp))

        ButtonSolid(textRes = R.string.gh_bracket_leagues_join) {
            openJoinDialog()
        }
    }
}
