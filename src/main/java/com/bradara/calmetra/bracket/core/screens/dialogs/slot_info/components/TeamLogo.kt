/*
 * Draws a team's medium logo centred in a fixed 68dp circle. The circle's 2dp border colour
 * reflects whether the team is active and whether it won.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs.slot_info.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.bracket.core.model.Team
import com.bradara.calmetra.bracket.core.ui.RemoteTeamLogo
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun TeamLogo(team: Team, isActive: Boolean, won: Boolean? = null) {
    // An inactive team gets a transparent border, so the circle keeps the same 68dp footprint
    // either way. When active, won true and false pick two support colours, and null picks neutral
    // ui02.
    val logoBorderColor = if (isActive) {
        when (won) {
            true -> Theme.colors.support.support01
            false -> Theme.colors.support.support04
            else -> Theme.colors.neutral.ui02
        }
    } else Color.Transparent

    Box(
        modifier = Modifier
            .size(68.dp)
            .border(2.dp, logoBorderColor, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // (68 - 48) / 2 leaves 10dp on each side of the logo, and the 2dp border is drawn in the
        // outer part of that gap.
        RemoteTeamLogo(
            url = team.images.medium,
            modifier = Modifier.size(48.dp)
        )
    }
}
