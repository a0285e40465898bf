/*
 * Renders a standings list for a qualifiers slot inside a ListBlock, with one row per slot
 * outcome, followed by a summary of how many predictions were correct. It reads three flows from
 * the repository database: all groups, this slot's outcomes and the user's predictions for the
 * slot. Each flow starts as null, so no rows or summary appear until the outcomes (and, for the
 * summary, the predictions) have emitted. A prediction counts as correct only when both its
 * standing and its team id match an outcome's slot team.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs.qualifiers_info.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.bracket.core.LocalRepositories
import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.screens.dialogs.group_info.components.ListBlock
import com.bradara.calmetra.bracket.core.screens.dialogs.qualifiers_info.QualifiersInfoData
import com.bradara.calmetra.bracket.core.ui.RemoteTeamLogo
import com.bradara.calmetra.bracket.core.ui.StandingsResultsInfo
import com.bradara.calmetra.bracket.core.ui.StatusGroup
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
internal fun Standings(data: QualifiersInfoData) {
    val db = LocalRepositories.current.db
    // Until groups emit, each row's phase lookup yields null and the group label is formatted with
    // an empty name.
    val groups = db.phases().getGroups().collectAsState(null)
    val slotOutcome = db.slotTeams().getSlotOutcome(data.slotId).collectAsState(null)
    val apiPrediction = db.userPrediction().getSlotPrediction(data.slotId).collectAsState(null)

    val title = stringResource(
        R.string.gh_bracket_group_standings_title,
        stringResource(R.string.gh_bracket_group_qualifiers_standings_title)
    )
    ListBlock(title) {
        slotOutcome.value?.forEachIndexed { index, outcome ->
            // Group slot whose transfer rules include this team
            val phase = groups.value?.slots?.find { it.rulesTransfer?.any { transfer -> transfer.slotTeamId == outcome.slotTeam.id } == true }
            // Dividers go only between rows, so three outcomes get two dividers.
            if (index > 0) Divider(color = Theme.colors.neutral.ui02)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 52.dp)
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                RemoteTeamLogo(
                    url = outcome.team?.images?.medium,
                    modifier = Modifier.size(32.dp)
                )
                Text(
                    text = outcome.team?.name ?: "",
                    style = Theme.typography.MM,
                    modifier = Modifier.weight(1f),
                )
                // If no group slot transfers this team, the label is still shown, with an empty
                // group name.
                Text(
                    text = stringResource(
                        R.string.gh_bracket_group_name,
                        phase?.slot?.name ?: ""
                    ),
                    style = Theme.typography.SR.copy(color = Theme.colors.neutral.text02)
                )
                // While predictions are null, or when none matches both standing and teamId, the
                // row is shown as not correct. Either late flag switches the status to its simple
                // form.
                StatusGroup(
                    correct = apiPrediction.value?.find {
                        it.standing == outcome.slotTeam.standing && it.teamId == outcome.slotTeam.teamId
                    } != null,
                    simple = data.isLateKnockout || data.isLateGroups,
                )
            }
        }
    }

    // Builds (standing, teamId) pairs from the outcomes and counts predictions whose pair is among
    // them. For example, outcomes (1,A),(2,B) and predictions (1,A),(2,C) give 1. The summary is
    // skipped while either list is null, and lateNumber is the total number of predictions.
    slotOutcome.value?.map { it.slotTeam.standing to it.slotTeam.teamId }
        ?.let { outcomes ->
            apiPrediction.value?.count { outcomes.contains(it.standing to it.teamId) }
        }?.let { correctPredictions ->
            StandingsResultsInfo(
                isAfterLatePoints = data.isLateGroups,
                groupNumber = correctPredictions,
                diff = data.points,
                lateNumber = apiPrediction.value?.size
            )
        }
}
