/*
 * Draws one bracket slot as a shadowed, clipped card with its two teams stacked and split by a
 * thin divider. The slot's teams are sorted by their order field and matched to predictions by
 * slot-team id. Each prediction's teamId then picks the Team to show from the teams list. A
 * prediction with standing 1 marks its team as selected. The winner style applies only when the
 * slot is finished and that predicted first place equals the recorded winner. When callbacks are
 * given, the card reports its layout coordinates and passes the two team ids and the picked team
 * to SlotInfo.
 */
package com.bradara.calmetra.bracket.core.ui.bracket.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import com.bradara.calmetra.bracket.core.api.request.SlotPrediction
import com.bradara.calmetra.bracket.core.model.SlotWithData
import com.bradara.calmetra.bracket.core.model.Team
import com.bradara.calmetra.bracket.core.ui.bracket.BracketConfig
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun Slot(
    slot: SlotWithData,
    teams: List<Team>,
    predictions: List<SlotPrediction>,
    isFillerSlot: Boolean,
    finalWinnerTeamId: Int?,
    bracketConfig: BracketConfig,
    onPositionCalculated: ((LayoutCoordinates) -> Unit)?,
    onSlotSelectionChanged: ((slotId: Int, firstTeamId: Int?, secondTeamId: Int?, selectedTeamId: Int?) -> Unit)?,
    onTeamClick: ((SlotWithData, Int) -> Unit)? = null,
) {
    // Sorting by order fixes which team sits at position 0 and which at position 1; a null teams
    // list leaves both positions empty.
    val teamsFromSlot = slot.teams?.sortedBy { s -> s.slotTeam.order }
    val slotTeamIds = teamsFromSlot?.map { it.slotTeam.id }
    val preds =
        predictions.filter {
            // Predictions are matched by slot-team id, not team id; when the slot has no teams,
            // nothing is kept.
            it.id in (slotTeamIds ?: listOf())
        }

    // Renders the team at the given position of the slot and returns it with its winner flag.
    @Composable
    fun slotTeamPair(index: Int): Pair<Team?, Boolean> {
        val slotTeam = teamsFromSlot?.getOrNull(index)
        val prediction =
            preds.find { it.id == slotTeam?.slotTeam?.id }
        // The shown team comes from the prediction's teamId, so a position with no matching
        // prediction renders with a null team.
        val team = teams.find { it.id == prediction?.teamId }
        val isWinner = (prediction?.standing == 1)
        // A missing team id is passed to the handler as 0.
        val onClick = { onTeamClick!!(slot, team?.id ?: 0) }
        SlotTeam(
            team = team,
            isSelected = isWinner,
            isWinner = slot.slot.isFinished &&
                preds.find { it.standing == 1 }?.teamId == slot.slot.slotWinnerTeamId,
            isLoser = isFillerSlot,
            isActive = finalWinnerTeamId != null,
            bracketConfig = bracketConfig,
            onClick = if (preds.size == 2 && onTeamClick != null) {
                onClick
            } else {
                null
            },
        )
        return team to isWinner
    }

    val cardShape = Theme.shapes.l
    Column(
        modifier =
            Modifier
                .shadow(
                    elevation = Theme.shadows.elevation03,
                    shape = cardShape,
                )
                .clip(cardShape)
                .background(Theme.colors.elevation.elevation01)
                .let { baseModifier: Modifier ->
                    onPositionCalculated?.let { onPositionCalculatedNonNull ->
                        baseModifier.onGloballyPositioned {
                            // This modifier is added only when a listener is given; without one,
                            // no positioning callback is attached.
                            onPositionCalculatedNonNull(it)
                        }
                    } ?: baseModifier
                },
    ) {
        // Position 0 renders above the divider and position 1 below it.
        val (team1, isWinner1) = slotTeamPair(0)

        SlotSpacer()

        val (team2, isWinner2) = slotTeamPair(1)

        onSlotSelectionChanged?.let { callback ->
            SlotInfo(finalWinnerTeamId) {
                val slotId = slot.slot.id
                // Team ids are only reported once one of the teams is picked as winner.
                val team1Id = if ((isWinner1 || isWinner2) && team1 != null) team1.id else null
                val team2Id = if ((isWinner1 || isWinner2) && team2 != null) team2.id else null
                val selectedTeamId = when {
                    isWinner1 -> team1?.id
                    isWinner2 -> team2?.id
                    else -> null
                }
                // For example, if team 1 is predicted first, the call is (slotId, team1.id,
                // team2.id, team1.id); with no pick it is (slotId, null, null, null).
                callback(slotId, team1Id, team2Id, selectedTeamId)
            }
        }
    }
}
