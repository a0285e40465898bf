/*
 * Renders the body of a slot info dialog for a single leg from one SlotInfoWithData. It shows an
 * optional caption line, then a row with the home team, the central StatusBig block and the away
 * team, and finally a tappable details link. Canceled and abandoned slots get no caption.
 * Otherwise the caption shows the winning reason plus the penalty text when there is one, and
 * falls back to the stadium.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs.slot_info.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.model.AggregatedWinnerFull
import com.bradara.calmetra.bracket.core.model.SlotInfo
import com.bradara.calmetra.bracket.core.model.SlotInfoWithData
import com.bradara.calmetra.bracket.core.model.Team
import com.bradara.calmetra.bracket.core.ui.RemoteTeamLogo
import com.bradara.calmetra.bracket.core.ui.clickableThemed
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun SingleLeg(
    aggregatedWinnerFull: AggregatedWinnerFull?,
    info: SlotInfoWithData,
) {
    // Canceled and abandoned slots get no caption at all, not even the stadium name.
    if (info.slotInfo.status !in arrayOf(
            SlotInfo.Status.CANCELED,
            SlotInfo.Status.ABANDONED
        )
    ) {
        val penaltyData = info.penaltyScore

        // The winning reason is only shown for finished matches decided on penalties
        val teamWon: String? = aggregatedWinnerFull
            ?.aggregatedWinner
            ?.winningReasonDesc
            ?.takeIf {
                (info.slotInfo.status == SlotInfo.Status.FINISHED) && penaltyData.isNotBlank()
            }

        // Given a reason R and penalty text P, the caption reads "R P". With no reason the stadium
        // is used, and if that is null as well the Text below is never emitted.
        val topLine = teamWon
            ?.let { "$it $penaltyData" }
            ?: info.stadium

        topLine?.let {
            // The offset only shifts drawing up by 8dp, while layout still reserves the 8dp bottom
            // padding. The caption therefore sits visually closer to whatever is above it without
            // narrowing the gap to the row.
            Text(
                text = it,
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .offset(y = (-8).dp),
                style = Theme.typography.SR.copy(
                    color = Theme.colors.neutral.text02,
                ),
                textAlign = TextAlign.Center,
            )
        }
    }

    // Both Team columns and StatusBig take weight 1 with fill in this row, so each gets a third of
    // the width. When a team is null, the remaining children split the width between them.
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Team(
            team = info.homeTeam,
        )
        StatusBig(
            status = info.slotInfo.status,
            score = info.score,
            startAt = info.slotInfo.startAt,
        )
        Team(
            team = info.awayTeam,
        )
    }
    // clickableThemed comes before padding in the chain, so the 8dp padding lies inside the
    // tappable area that runs openDetailsLink.
    Text(
        modifier = Modifier
            .clickableThemed { info.openDetailsLink() }
            .padding(8.dp),
        text = stringResource(R.string.gh_bracket_info_link_details),
        style = Theme.typography.SR.copy(
            color = Theme.colors.base.interaction,
        ),
    )
}

@Composable
private fun RowScope.Team(team: Team?) {
    // A null team emits nothing, not an empty placeholder column.
    team?.let {
        Column(
            modifier = Modifier.weight(1f, true),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            RemoteTeamLogo(
                modifier = Modifier.size(48.dp),
                url = it.images.medium,
            )
            Text(
                modifier = Modifier.padding(8.dp),
                text = it.name,
                style = Theme.typography.SM,
                textAlign = TextAlign.Center,
            )
        }
    }
}
