/*
 * Provides the translated "Invite" label as a RowScope extension. It can therefore only be called
 * inside a Row, such as a button's content.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.bradara.calmetra.uclfantasy.framework.helper.compose.getTranslation
import com.bradara.calmetra.ui.shared.theme.ucl.theme as uclTheme

/** Label "Invite" du bouton de la League Card. */
@Composable
internal fun RowScope.InviteLabel() {
    // Uses the SM style with the primary text color, the same style as SelectTeamLabel.
    Text(
        text = getTranslation(
            key = "league_invite",
            default = "Invite"
        ),
        style = uclTheme.typography.SM.copy(
            color = uclTheme.colors.neutral.text01,
        )
    )
}
