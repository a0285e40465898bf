/*
 * Builds the points breakdown dialog body from local database flows for the season, overall
 * breakdown, phases, per-phase points and leaderboard. Each flow is collected as state starting at
 * null, so the layout first renders with defaults and fills in as data arrives. Rows are emitted
 * in order: a header, one row per phase, an optional bonus row, then a total row whose correct
 * counts are summed from the rows before it.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs.points_breakdown

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.bracket.core.Framework
import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.LocalRepositories
import com.bradara.calmetra.bracket.core.model.Phase
import com.bradara.calmetra.bracket.core.model.Season
import com.bradara.calmetra.bracket.core.screens.dialogs.points_breakdown.components.BreakdownRow
import com.bradara.calmetra.bracket.core.ui.InfoAction
import com.bradara.calmetra.bracket.core.ui.PositionInfoLine
import com.bradara.calmetra.bracket.core.util.Screen
import com.bradara.calmetra.bracket.core.util.trackingData
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
internal fun PointsBreakdownOld() {
    val localDb = LocalRepositories.current.db
    // Every flow starts at null, so until its first emission each value is null and the code below
    // treats it as missing.
    val season by localDb.season().getSeason().collectAsState(null)
    val breakdown by localDb.pointsBreakdown().getOne().collectAsState(null)
    val phases by localDb.phases().getAll().collectAsState(null)
    val pointsPhases by localDb.pointsBreakdownPhases().all().collectAsState(null)
    val leaderboard by localDb.seasonLeaderboard().getOne().collectAsState(null)

    val trackingData = trackingData()
    // A missing leaderboard or predictedTooLateOn counts as not late; only an explicit true sets
    // these flags.
    val groupsTooLate = leaderboard?.predictedTooLateOn?.groups == true
    val knockoutTooLate = leaderboard?.predictedTooLateOn?.knockout == true
    val postTournament = season?.stage == Season.Stage.POST_TOURNAMENT
    // Runs when the dialog enters composition and again whenever the post-tournament state
    // changes. A season still loading counts as not post-tournament.
    LaunchedEffect(postTournament) {
        Framework.trackScreen(
            trackingData,
            when {
                postTournament -> Screen.DialogPointsResult
                else -> Screen.DialogPoints
            }
        )
    }

    // These stay false while the season is still null, which hides the bonus row and changes the
    // total row's tooLate.
    val showGroups = season?.phasesEnabled?.group == true
    val showKnockout = season?.phasesEnabled?.knockout == true
    val showBonus = season?.bonusPointsEnabled == true

    // These are plain locals, not state, so they restart at zero on every recomposition. Each
    // phase and bonus row adds to them as it is emitted, so the total row must come after those
    // rows to see the full sums.
    var correctGroups = 0
    var correctKnockout = 0

    Column(modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 0.dp)) {
        Text(
            text = stringResource(R.string.gh_bracket_points_breakdown_title),
            style = Theme.typography.LB,
        )

        Row(
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weighted spacer takes all free width, pushing the two fixed-width labels to the
            // right edge.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = stringResource(R.string.gh_bracket_points_breakdown_correct),
                modifier = Modifier.width(COL_WIDTH_STATUS.dp),
                textAlign = TextAlign.Center,
                style = Theme.typography.SR.copy(color = Theme.colors.neutral.text02),
            )
            Text(
                text = stringResource(R.string.gh_bracket_points_breakdown_score),
                modifier = Modifier.width(COL_WIDTH_POINTS.dp),
                textAlign = TextAlign.End,
                style = Theme.typography.SR.copy(color = Theme.colors.neutral.text02),
            )
        }

        // No phase rows are shown until the phases list loads, and the rows follow the list's
        // order.
        phases?.forEach { phaseWithSlots ->
            val phase = phaseWithSlots.phase
            // Points are matched to a phase by id. With no match the row shows zeros and is marked
            // to be confirmed, since null is not false.
            val pointsPhase = pointsPhases?.firstOrNull { it.id == phase.id }
            // A phase's correct picks land in the column picked by its type's late flag. For
            // example, a GROUPS phase with groupsTooLate true and 5 correct picks adds 5 to
            // correctGroups and passes 5 and 0 to the row. Any non-GROUPS type uses
            // knockoutTooLate.
            val useGroups = when (phase.type) {
                Phase.Type.GROUPS -> groupsTooLate
                else -> knockoutTooLate
            }
            val correctPicks = pointsPhase?.correctPicks ?: 0
            if (useGroups) {
                correctGroups += correctPicks
            } else {
                correctKnockout += correctPicks
            }
            BreakdownRow(
                title = phase.name,
                correctGroups = if (useGroups) correctPicks else 0,
                correctKnockout = if (!useGroups) correctPicks else 0,
                total = pointsPhase?.totalPicks ?: 0,
                points = pointsPhase?.points ?: 0,
                toBeConfirmed = pointsPhase?.toBeConfirmed != false,
                tooLate = useGroups,
                isInProgress = phase.isInProgress,
            )
        }

        if (showBonus) {
            // This row appears only when bonus is enabled and the breakdown holds bonus data. Its
            // picks are split by knockoutTooLate, like knockout phases.
            breakdown?.bonusPoints?.let { bonusPoints ->
                if (knockoutTooLate) {
                    correctGroups += bonusPoints.correctPicks
                } else {
                    correctKnockout += bonusPoints.correctPicks
                }
                BreakdownRow(
                    title = stringResource(R.string.gh_bracket_points_breakdown_bonus),
                    correctGroups = if (knockoutTooLate) bonusPoints.correctPicks else 0,
                    correctKnockout = if (!knockoutTooLate) bonusPoints.correctPicks else 0,
                    total = bonusPoints.totalPicks,
                    points = bonusPoints.points ?: 0,
                    toBeConfirmed = bonusPoints.toBeConfirmed,
                    tooLate = knockoutTooLate,
                    isInProgress = bonusPoints.isInProgress,
                )
            }
        }

        // For tooLate, a disabled phase type counts as late, so the result is true only when every
        // enabled type is late. Groups off with knockout late gives true, and both on with only
        // groups late gives false.
        BreakdownRow(
            title = stringResource(R.string.gh_bracket_points_breakdown_total),
            correctGroups = correctGroups,
            correctKnockout = correctKnockout,
            total = breakdown?.totalPicks ?: 0,
            points = breakdown?.points ?: 0,
            toBeConfirmed = false,
            tooLate = (if (showGroups) groupsTooLate else true) && (if (showKnockout) knockoutTooLate else true),
            isInProgress = false,
            divider = true,
        )

        // The position line waits for the breakdown to load and gains a top margin when either
        // type is late.
        breakdown?.let {
            PositionInfoLine(
                topMargin = groupsTooLate || knockoutTooLate,
                postTournament = postTournament,
                breakdown = it,
                style = Theme.typography.SR.copy(textAlign = TextAlign.Start),
                modifier = Modifier.padding(bottom = 16.dp),
            )
        }

        HorizontalDivider(color = Theme.colors.neutral.ui02)

        // The groups note is chosen only when groups are shown and late and knockout is not also
        // shown and late. Every other case, such as only knockout late, gives the general note,
        // whatever postTournament is.
        if (groupsTooLate || knockoutTooLate) {
            Text(
                text = stringResource(
                    when {
                        showGroups && showKnockout && groupsTooLate && knockoutTooLate && postTournament -> R.string.gh_bracket_points_breakdown_late_note
                        showGroups && showKnockout && groupsTooLate && knockoutTooLate -> R.string.gh_bracket_points_breakdown_late_note
                        showGroups && groupsTooLate && postTournament -> R.string.gh_bracket_points_breakdown_late_note_groups
                        showGroups && groupsTooLate -> R.string.gh_bracket_points_breakdown_late_note_groups
                        else -> R.string.gh_bracket_points_breakdown_late_note
                    }
                ),
                modifier = Modifier.padding(top = 16.dp),
                style = Theme.typography.SR.copy(color = Theme.colors.neutral.text02),
            )
        }

        InfoAction(
            modifier = Modifier.padding(vertical = 8.dp),
            spacing = 8.dp,
            contentPadding = 0.dp,
        )
    }
}

/**
 * These are the widths in dp of the score and correct header columns, applied above via .dp.
 */
const val COL_WIDTH_POINTS = 72
const val COL_WIDTH_STATUS = 96
