/*
 * Shows a tie's aggregate winner: a 48dp logo of the winning team, then centred text made of the
 * win reason and the penalty score of the last-starting leg.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs.slot_info.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.bracket.core.model.AggregatedWinnerFull
import com.bradara.calmetra.bracket.core.model.SlotInfoWithData
import com.bradara.calmetra.bracket.core.ui.RemoteTeamLogo
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun AggregatedWinner(aw: AggregatedWinnerFull?, list: List<SlotInfoWithData>?) {
    aw?.let { aggregatedWinner ->
        val team = aggregatedWinner.team ?: return@let
        RemoteTeamLogo(
            team.images.medium,
            Modifier.size(48.dp)
        )

        val isPenalty = aw.aggregatedWinner.winningReasonDesc ?: ""
        // The leg with the greatest startAt supplies the score, so legs starting at 1000 and 2000
        // use the second leg's score. A null or empty list gives "", and the two texts join with
        // no separator.
        val result = list?.maxByOrNull { it.slotInfo.startAt }?.penaltyScore ?: ""

        Text(
            text = "$isPenalty$result",
            modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
            style = Theme.typography.SR,
            textAlign = TextAlign.Center
        )
    }
}
