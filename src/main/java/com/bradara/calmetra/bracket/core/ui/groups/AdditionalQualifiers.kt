/*
 * Renders a card of extra qualifying teams in one of two modes: standalone, when onSelectTeam is
 * given, where every team of the group can be picked, or summary, where only predicted teams
 * appear and a footer opens a qualifiers info sheet. Predictions with a positive standing count as
 * picks. Comparing their number with requiredTransfers decides both the done state and whether
 * unpicked teams are disabled. Team names come from a database flow collected as state, and each
 * team's source group is found through the transfer rules of sourceGroups.
 */
package com.bradara.calmetra.bracket.core.ui.groups

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import com.bradara.calmetra.bracket.core.LocalRepositories
import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.api.request.SlotPrediction
import com.bradara.calmetra.bracket.core.model.PointsSlot
import com.bradara.calmetra.bracket.core.model.RuleTransfer
import com.bradara.calmetra.bracket.core.model.SlotTeam
import com.bradara.calmetra.bracket.core.model.SlotWithData
import com.bradara.calmetra.bracket.core.screens.BottomSheets
import com.bradara.calmetra.bracket.core.screens.LocalBottomSheetDispatcher
import com.bradara.calmetra.bracket.core.screens.dialogs.qualifiers_info.QualifiersInfoData
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun AdditionalQualifiers(
    modifier: Modifier = Modifier,
    group: SlotWithData,
    sourceGroups: List<SlotWithData>?,
    predictions: List<SlotPrediction>,
    requiredTransfers: Int = 0,
    canDeselect: Boolean = false,
    canSelect: Boolean = false,
    pointsSlot: PointsSlot? = null,
    onSelectTeam: ((SlotTeam) -> Unit)? = null,
) {
    val bsDispatcher = LocalBottomSheetDispatcher.current
    // Starts as null until the flow first emits, so team lookups below yield null on early frames.
    val teams = LocalRepositories.current.db.teams().getAll().collectAsState(null)

    // True only when the pick count equals requiredTransfers exactly; with the default of 0 and no
    // picks it is already true, while 3 picks against 4 required gives false.
    val allRequired = predictions.count { it.standing > 0 } == requiredTransfers
    val predictionTeamIds = predictions.filter { it.standing > 0 }.map { it.id }
    val isStandAlone = onSelectTeam != null
    // The done state can only show in standalone mode, even when all picks exist in summary mode.
    val showAll = isStandAlone && allRequired

    GroupWrapper(
        modifier = modifier,
        title = if (isStandAlone) group.slot.name
        else stringResource(
            id = R.string.gh_bracket_group_additional_qualifiers
        ),
        textDone = stringResource(R.string.gh_bracket_group_note_deselect),
        isDone = showAll,
        contentHeader = {
            if (isStandAlone) {
                Text(
                    modifier = Modifier.padding(top = 8.dp),
                    text = stringResource(R.string.gh_bracket_group_note_additional_qualifiers),
                    style = Theme.typography.SR.copy(
                        color = Theme.colors.neutral.text02
                    )
                )
            }
        },
        footer = {
            if (!isStandAlone) {
                // Points are shown only for a finished slot that also has a pointsSlot; otherwise
                // points stays null and the sheet gets null too.
                val points = if (group.slot.isFinished && pointsSlot != null) {
                    pointsSlot.points
                } else null

                var infoStr = stringResource(R.string.gh_bracket_group_info_additional)

                if (points != null) {
                    // With 3 points this yields the number, the plural form for 3, a bullet and
                    // then the base info text.
                    infoStr = "${points} ${
                        LocalResources.current
                            .getQuantityString(
                                R.plurals.gh_bracket_points_block_pts,
                                points
                            )
                    } • $infoStr"
                }

                GroupInfo(infoStr) {
                    // canSelect is passed as isLateGroups and canDeselect as isLateKnockout, so
                    // these flags must stay in this pairing.
                    bsDispatcher.show(
                        bottomSheet = BottomSheets.QualifiersInfo,
                        data = QualifiersInfoData(
                            slotId = group.slot.id,
                            isLateGroups = canSelect,
                            isLateKnockout = canDeselect,
                            showStandings = group.slot.isFinished,
                            points = points
                        )
                    )
                }
            }
        },
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A standalone group lists all its teams, otherwise only the predicted ones
                group.teams?.filter {
                    // In summary mode a team is kept only if its slot team id matches a prediction
                    // id with a positive standing.
                    isStandAlone || predictionTeamIds.contains(it.slotTeam.id)
                }?.sortedBy { it.slotTeam.order }?.let { sortedTeams ->
                    sortedTeams.map { it.slotTeam }.forEachIndexed { i, team ->
                        val teamPrediction = predictions.firstOrNull { it.id == team.id }
                        // Standing 1 marks a winner. Once all required picks exist, the teams not
                        // picked are shown disabled.
                        val isWinner = teamPrediction?.standing == 1
                        // Picks the first source group whose transfer rules reference this slot
                        // team id; it is null when sourceGroups is null or no rule matches.
                        val teamGroup = sourceGroups?.firstOrNull {
                            it.rulesTransfer?.any { rule: RuleTransfer ->
                                rule.slotTeamId == team.id
                            } == true
                        }
                        // Looked up by the predicted teamId rather than the slot team's own, so a
                        // team without a prediction gets no name.
                        val teamName = teams.value?.firstOrNull { it.id == teamPrediction?.teamId }

                        // groupStatus is true only when both the predicted standing and the
                        // predicted team equal the slot team's actual ones.
                        AdditionalQualifiersItem(
                            slotWithData = teamGroup,
                            team = teamName,
                            isSelected = isWinner,
                            isDisabled = !isWinner && allRequired,
                            isExpandable = isStandAlone,
                            isGroupLocked = canDeselect,
                            showGroupStatus = group.slot.isFinished,
                            groupStatus = teamPrediction?.standing == team.standing && teamPrediction?.teamId == team.teamId,
                            onClick = {
                                if (onSelectTeam != null) {
                                    // In summary mode onSelectTeam is null, so taps do nothing.
                                    onSelectTeam(team)
                                }
                            }
                        )
                        // Standalone mode places spacers only between items, while summary mode
                        // also adds one after the last item.
                        if (i < sortedTeams.size - 1 || !isStandAlone) {
                            GroupSpacer()
                        }
                    }
                }
            }
        }
    )
}
