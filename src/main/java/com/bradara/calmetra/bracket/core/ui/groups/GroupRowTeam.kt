/*
 * Lays out one team's cells inside a caller's Row: a 32dp logo, the team name, then an optional
 * status marker, with RowScope giving access to weight.
 */
package com.bradara.calmetra.bracket.core.ui.groups

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.bracket.core.model.SlotTeamWithData
import com.bradara.calmetra.bracket.core.ui.RemoteTeamLogo
import com.bradara.calmetra.bracket.core.ui.StatusGroup
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun RowScope.GroupRowTeam(
    team: SlotTeamWithData,
    isCompleted: Boolean = false,
    showStatus: Boolean = false,
    isKo: Boolean = false
) {
    RemoteTeamLogo(
        team.team?.images?.medium,
        modifier = Modifier
            .size(32.dp)
    )
    // The name shows as empty when team or name is null; weight(1f) lets it take all leftover
    // width, pushing the status marker to the row's end.
    Text(
        text = team.team?.name ?: "",
        modifier = Modifier
            .weight(1f)
            .padding(horizontal = 12.dp),
        style = Theme.typography.MR
    )

    // isKo and isCompleted only matter when showStatus is true.
    if (showStatus) {
        StatusGroup(isKo, isCompleted)
    }
}
