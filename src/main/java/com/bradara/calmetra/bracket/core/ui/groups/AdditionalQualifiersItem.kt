/*
 * Renders one row of additional group qualifiers: an optional circular select toggle, the team's
 * logo and name or an empty placeholder, the group name label and, for non-expandable rows, a
 * group status. Selection switches the background between full and 40% opacity of elevation01,
 * while the disabled flag dims the content to 40%. The row and the toggle share one callback and
 * accept taps under the same conditions: an expandable row, a team, and no disabled flag.
 */
package com.bradara.calmetra.bracket.core.ui.groups

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.model.SlotWithData
import com.bradara.calmetra.bracket.core.model.Team
import com.bradara.calmetra.bracket.core.ui.clickableThemed
import com.bradara.calmetra.bracket.core.ui.RemoteTeamLogo
import com.bradara.calmetra.bracket.core.ui.Status
import com.bradara.calmetra.bracket.core.ui.StatusGroup
import com.bradara.calmetra.bracket.core.ui.StatusType
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun AdditionalQualifiersItem(slotWithData: SlotWithData?, team: Team?, isSelected: Boolean, isDisabled: Boolean, isExpandable: Boolean, isGroupLocked: Boolean, showGroupStatus: Boolean, groupStatus: Boolean, onClick: () -> Unit) {
    // Example: an expandable row with a team but isDisabled true gives true, so taps are ignored;
    // a missing team alone also disables them.
    val isClickDisabled: Boolean = !isExpandable || team == null || isDisabled
    val alpha = if(isDisabled) 0.4f else 1f

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Theme.colors.elevation.elevation01.copy(alpha = if (isSelected) 1f else 0.4f), RectangleShape)
            .clickableThemed(enabled = !isClickDisabled, onClick = onClick)
            .heightIn(min = 60.dp)
            .padding(start = 14.dp, top = 8.dp, end = 24.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (isExpandable) {
            // Inside the isExpandable branch this enabled check equals !isClickDisabled, so the
            // toggle and the row accept taps in the same cases.
            IconButton(onClick, enabled = team !=  null && !isDisabled) {
                Box(
                    modifier = Modifier
                        .size(28.dp)
                        .border(1.dp.takeIf { !isSelected } ?: 0.dp, Theme.colors.neutral.ui04, shape = CircleShape)
                        .alpha(alpha)
                ) {
                    if (isSelected) {
                        Status(
                            28.dp,
                            type = StatusType.CorrectSolidAlt
                        )
                    }
                }
            }
        }
        // Leaves a 2dp gap after the toggle, or 6dp when there is no toggle.
        Spacer(Modifier.size(if(isExpandable) 2.dp else 6.dp))
        Row(
            modifier = Modifier
                .weight(1F, true)
                .alpha(alpha),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Without a team, GroupRowEmpty is drawn in place of the logo and name.
            team?.let {
                RemoteTeamLogo(
                    it.images.medium,
                    modifier = Modifier
                        .size(32.dp)
                )
                Text(
                    it.name,
                    modifier = Modifier
                        .padding(horizontal = 12.dp),
                    style = Theme.typography.MR
                )
            } ?: GroupRowEmpty()
        }
        // A missing slot or slot name formats the group label with an empty string.
        Text(
            stringResource(R.string.gh_bracket_group_name, slotWithData?.slot?.name ?: ""),
            modifier = Modifier.alpha(alpha),
            style = Theme.typography.XSR.copy(color = Theme.colors.neutral.text03)
        )
        // Group status is never shown on expandable rows, whatever showGroupStatus says.
        if(showGroupStatus && !isExpandable) {
            Spacer(Modifier.size(12.dp))
            StatusGroup(groupStatus, isGroupLocked)
        }
    }
}
