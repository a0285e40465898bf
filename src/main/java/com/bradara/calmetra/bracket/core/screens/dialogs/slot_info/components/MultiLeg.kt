/*
 * Renders each leg of a multi-leg tie: first the aggregate winner block, then one entry per leg in
 * start-time order. Each entry has a centred date and a clickable row. The row holds the home team
 * name and logo, a compact status cell, the away team logo and name, and a "more" icon. Tapping a
 * row calls that leg's openDetailsLink.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs.slot_info.components

import java.util.Date
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.model.AggregatedWinnerFull
import com.bradara.calmetra.bracket.core.model.SlotInfoWithData
import com.bradara.calmetra.bracket.core.ui.RemoteTeamLogo
import com.bradara.calmetra.bracket.core.ui.clickableThemed
import com.bradara.calmetra.bracket.core.util.getFormattedDate
import com.bradara.calmetra.bracket.core.util.getFormattedTime
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun MultiLeg(
    aw: AggregatedWinnerFull?,
    list: List<SlotInfoWithData>?
) {
    // This block is drawn even when the list is null. It takes its penalty score from the latest
    // leg, which is also the last entry drawn below.
    AggregatedWinner(aw, list)

    // startAt goes to Date as epoch milliseconds. sortedBy is stable, so legs with equal start
    // times keep their list order. A null list draws no legs.
    val sorted = list?.sortedBy { it.slotInfo.startAt }
    sorted?.forEachIndexed { i, it ->
        if (i > 0) {
            Divider(
                color = Theme.colors.neutral.ui02,
                modifier = Modifier
                    .padding(
                        start = 12.dp,
                        top = 8.dp,
                        end = 12.dp,
                        bottom = 16.dp
                    )
            )
        }

        Text(
            text = Date(it.slotInfo.startAt).getFormattedDate(),
            modifier = Modifier.fillMaxWidth(),
            style = Theme.typography.XSM,
            textAlign = TextAlign.Center
        )

        Row(
            modifier = Modifier
                .clickableThemed {
                    it.openDetailsLink()
                }
                .padding(horizontal = 12.dp, vertical = 8.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,

            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both team names carry weight 1f, so they split the width left after the spacer,
            // logos, status cell and icon equally.
            Spacer(modifier = Modifier.size(12.dp))
            it.homeTeam?.let { team ->
                Text(
                    text = team.name,
                    modifier = Modifier
                        .weight(1f, fill = true)
                        .padding(horizontal = 8.dp),
                    style = Theme.typography.SR,
                    textAlign = TextAlign.End
                )

                RemoteTeamLogo(
                    team.images.small,
                    Modifier.size(24.dp)
                )
            }

            // The status cell gets the raw status and score, plus the kickoff time formatted from
            // the same startAt as the date above.
            StatusSmall(it.slotInfo.status, it.score, Date(it.slotInfo.startAt).getFormattedTime())

            // When a team is null, its name and logo are dropped, so the other weighted name takes
            // all the leftover width.
            it.awayTeam?.let { team ->
                RemoteTeamLogo(
                    team.images.small,
                    Modifier.size(24.dp)
                )

                Text(
                    text = team.name,
                    modifier = Modifier
                        .weight(1f, fill = true)
                        .padding(horizontal = 8.dp),
                    style = Theme.typography.SR,
                    textAlign = TextAlign.Start
                )
            }

            Icon(
                painter = painterResource(id = R.drawable.gh_bracket_ic_more),
                contentDescription = "",
                tint = Theme.colors.neutral.text02
            )
        }
    }
}
