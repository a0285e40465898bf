/*
 * Renders the prediction section of a bracket slot's info dialog for one match: a title, a
 * sentence naming the picked team, both team logos, and then either a zero-points note or result
 * badges. When the match is locked, the winner is ignored, so correctness stays unresolved. The
 * section then computes a points label and an optional note. A late or unresolved prediction takes
 * the first branch; a resolved one shows badges and an optional bonus note. The note, action link
 * or spacer, and divider come last.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs.slot_info.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.model.AggregatedWinnerFull
import com.bradara.calmetra.bracket.core.model.Team
import com.bradara.calmetra.bracket.core.ui.InfoAction
import com.bradara.calmetra.bracket.core.ui.StatusBadge
import com.bradara.calmetra.bracket.core.util.boldPart
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

import java.util.Locale

@Composable
fun Prediction(
    matchStage: String?,
    homeTeam: Team?,
    awayTeam: Team?,
    selectedTeamId: Int?,
    bonusTeamIds: String?,
    points: Int?,
    bonusPoints: Int?,
    aggregatedWinnerFull: AggregatedWinnerFull?,
    isLate: Boolean,
    willBeLate: Boolean,
    isLocked: Boolean,
    isScoring: Boolean
) {
    // Nothing at all is emitted, not even the divider, unless both teams are present.
    if (homeTeam != null && awayTeam != null) {
        val context = LocalResources.current

        Text(
            text = stringResource(id = R.string.gh_bracket_info_title),
            modifier = Modifier.padding(bottom = 4.dp),
            style = Theme.typography.MR
        )

        // Both flags are false when nothing is picked or the id matches neither team. The sentence
        // then names the away team as chosen, because the fallbacks below pick away.
        val homeTeamSelected = selectedTeamId != null && homeTeam.id == selectedTeamId
        val awayTeamSelected = selectedTeamId != null && awayTeam.id == selectedTeamId
        val teamSelected = if (homeTeamSelected) homeTeam.name else awayTeam.name
        val teamNotSelected = if (homeTeamSelected) awayTeam.name else homeTeam.name
        Text(
            text = stringResource(
                id = R.string.gh_bracket_info_winner,
                teamSelected,
                teamNotSelected
            ).boldPart(arrayOf(teamSelected)),
            style = Theme.typography.MR
        )

        // Locking hides the winner, so a locked match is always treated as unresolved and never
        // shows correct or incorrect badges.
        val winningTeamId =
            if (isLocked) null else
                aggregatedWinnerFull?.aggregatedWinner?.teamId
        // Null means unknown. With a known winner and no pick, the comparison is null against an
        // id, which gives false.
        val predictionCorrectness =
            if (winningTeamId == null) null else (selectedTeamId == winningTeamId)

        Row(
            modifier = Modifier.padding(top = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TeamLogo(
                homeTeam,
                homeTeamSelected,
                predictionCorrectness
            )

            Text(
                text = stringResource(id = R.string.gh_bracket_info_vs),
                modifier = Modifier.padding(horizontal = 48.dp),
                style = Theme.typography.XLB
            )

            TeamLogo(
                awayTeam,
                awayTeamSelected,
                predictionCorrectness
            )
        }

        var pts: String? = null
        var note: String? = null
        var showAction = false

        // The plural is taken for quantity 0, so pts holds the zero-points label. Every path in
        // this branch assigns pts, which the later pts!! relies on.
        if (isLate || predictionCorrectness == null) {
            pts = context.getQuantityString(R.plurals.gh_bracket_points_block_pts, 0)

            // A locked match only warns about lateness: late first, then will-be-late, otherwise
            // no note.
            note = if (isLocked) {
                if (isLate) stringResource(R.string.gh_bracket_edit_note_late)
                else if (willBeLate) stringResource(R.string.gh_bracket_edit_note_will_be_late)
                else null
            } else {
                if (isLate) {
                    // The else case is reached when the winner is unknown but the prediction was
                    // late.
                    var correctnessNote = when (predictionCorrectness) {
                        true -> stringResource(R.string.gh_bracket_edit_note_late_correct)
                        false -> stringResource(R.string.gh_bracket_edit_note_late_incorrect)
                        else -> stringResource(R.string.gh_bracket_edit_note_late)
                    }

                    // The zero-points suffix is added only when correctness is known. The later
                    // boldPart call then bolds the pts text inside it.
                    if (predictionCorrectness != null) {
                        correctnessNote += " – 0 $pts"
                    }

                    correctnessNote
                } else if (isScoring) {
                    stringResource(R.string.gh_bracket_edit_note_scoring)
                } else null
            }
            // This branch always asks for the action link, but the link is still hidden while
            // scoring.
            showAction = true
        } else {
            // Here the prediction is on time and predictionCorrectness is non-null, which lets the
            // badge below use it as a plain Boolean.
            Row(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(
                    8.dp,
                    Alignment.CenterHorizontally
                ),
                verticalAlignment = Alignment.Top
            ) {
                StatusBadge(
                    res =
                        if (predictionCorrectness) R.string.gh_bracket_info_prediction_correct
                        else R.string.gh_bracket_info_prediction_incorrect,
                    points = points,
                    isCorrect = predictionCorrectness
                )

                // The bonus badge needs a positive bonus. Zero or null shows only the main badge.
                if (bonusPoints != null && bonusPoints > 0) {
                    StatusBadge(
                        R.string.gh_bracket_info_prediction_bonus,
                        bonusPoints,
                        true,
                        true
                    )

                    // The bonus note needs the team list as well as the points. Without it, note
                    // and pts stay null and no note is drawn.
                    if (!bonusTeamIds.isNullOrBlank()) {
                        val bonusPts = context.getQuantityString(
                            R.plurals.gh_bracket_points_block_pts,
                            bonusPoints
                        )
                        // The number and plural label are joined with no space. For bonusPoints 5
                        // this gives "+5" followed by the label.
                        pts = "+$bonusPoints$bonusPts"

                        // Bonus team ids are given as a comma-separated list
                        val bonusTeamIdsOnly = bonusTeamIds.split(",")
                        // With one id, any id other than the home team's resolves to the away
                        // team. Two or more entries name both teams through the "and" string.
                        val team = if (bonusTeamIdsOnly.size == 1) {
                            if (homeTeam.id == bonusTeamIdsOnly[0].toInt()) homeTeam.name else awayTeam.name
                        } else {
                            stringResource(
                                R.string.gh_bracket_info_prediction_bonus_and,
                                homeTeam.name,
                                awayTeam.name
                            )
                        }

                        note = stringResource(
                            R.string.gh_bracket_info_prediction_bonus_note,
                            pts,
                            team,
                            matchStage?.lowercase(Locale.ROOT) ?: ""
                        )

                        showAction = true
                    }
                }
            }
        }

        // A non-null note always comes with a non-null pts, because every branch that sets note
        // has already set pts.
        note?.let {
            Text(
                text = it.boldPart(arrayOf(pts!!)),
                modifier = Modifier.padding(
                    start = 48.dp,
                    top = 16.dp,
                    end = 48.dp
                ),
                style = Theme.typography.SR,
                textAlign = TextAlign.Center
            )
        }

        // When no action link is shown, the spacer keeps a gap of similar size above the divider.
        if (showAction && !isScoring) {
            InfoAction(
                Modifier.padding(top = 8.dp),
                TextAlign.Center,
                8.dp,
                8.dp
            )
        } else {
            Spacer(Modifier.size(8.dp))
        }

        Divider(
            modifier = Modifier.padding(top = 16.dp),
            color = Theme.colors.neutral.ui02
        )
    }
}
