/*
 * Shows a group's standings table, reading three database flows keyed by the slot id: group info,
 * the actual-outcome items and the user's slot prediction. Each flow starts as null, so rows, the
 * details link target and the results summary only take effect once their data has arrived. Rows
 * are sorted by standing, and each row is flagged as predicted when the prediction holds the same
 * team at the same standing. Below the block, the number of such matches goes to
 * StandingsResultsInfo together with the lateness flag, the points and the prediction size.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs.group_info.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.bracket.core.LocalRepositories
import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.model.GroupInfoItem
import com.bradara.calmetra.bracket.core.screens.dialogs.group_info.GroupInfoData
import com.bradara.calmetra.bracket.core.ui.StandingsResultsInfo
import com.bradara.calmetra.bracket.core.ui.clickableThemed
import com.bradara.calmetra.bracket.core.util.openLink
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * Each cell is a fixed 32dp square with centred text, so "P", "GD" and "Pts" get equal widths
 * whatever the label length.
 */
@Composable
private fun Item(
    s: String,
    style: TextStyle = Theme.typography.SR
) {
    Text(
        text = s,
        modifier = Modifier
            .size(32.dp),
        textAlign = TextAlign.Center,
        style = style
    )
}


@Composable
fun Standings(data: GroupInfoData) {
    val db = LocalRepositories.current.db
    // Because of collectAsState(null), these values stay null until each flow first emits, and
    // every use below null-checks them.
    val groupInfo by db.groupInfo().getInfo(data.slotId).collectAsState(null)
    val actualOutcome by db.groupInfoItems().getInfo(data.slotId, GroupInfoItem.Type.ACTUAL_OUTCOME).collectAsState(null)
    val prediction by db.userPrediction().getSlotPrediction(data.slotId).collectAsState(null)

    Column {
        // A null group name is formatted as an empty string, both in this title and in the link
        // text.
        ListBlock(
            labelStart = stringResource(
                R.string.gh_bracket_group_standings_title,
                stringResource(R.string.gh_bracket_group_name, data.group ?: "")
            ),
            extra = {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End
                ) {
                    Item("P")
                    Item("GD")
                    Item("Pts")
                }
            },
        ) {
            // After sorting, index is the row's position in standing order, not in the stored
            // list. While actualOutcome is null, no rows are drawn.
            actualOutcome
                ?.sortedBy { it.info.standing }
                ?.forEachIndexed { index, team ->
                    val predicted = prediction?.firstOrNull { it.standing == team.info.standing && it.teamId == team.info.teamId } != null
                    StandingsRow(
                        index,
                        team.info.standing,
                        team.team,
                        team.info.played,
                        team.info.goalDifference,
                        team.info.points,
                        data.isLate,
                        predicted
                    )
                }
            HorizontalDivider(
                color = Theme.colors.neutral.ui02,
            )
            Text(
                text = stringResource(R.string.gh_bracket_group_info, data.group ?: ""),
                modifier = Modifier
                    .clickableThemed {
                        // Tapping does nothing while groupInfo or its detailsLink is still null.
                        groupInfo?.detailsLink?.openLink()
                    }
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                style = Theme.typography.MR.copy(
                    color = Theme.colors.base.interaction,
                )
            )
        }
        // Counts prediction entries whose standing and team pair appears in the actual outcome.
        // For example, predicting A first and B second against an outcome of B first and A second
        // gives 0. If either flow is still null, no summary is shown.
        actualOutcome
            ?.let { actualOutcome ->
                prediction
                    ?.count { s ->
                        actualOutcome
                            .map { it.info.standing to it.info.teamId }
                            .contains(s.standing to s.teamId)
                    }
            }
            ?.let { result ->
                StandingsResultsInfo(data.isLate, result, data.points, prediction?.size)
            }
    }
}
