/*
 * Shows a result note for one group in the standings. If late points apply, it shows a group label
 * followed by a bold zero-points amount, then an info action. Otherwise it shows a centred
 * StatusBadge only when diff is non-null, labelled by how groupNumber compares with 0, 1 and
 * lateNumber.
 */
package com.bradara.calmetra.bracket.core.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun StandingsResultsInfo(
    isAfterLatePoints: Boolean, groupNumber: Int, diff: Int?, lateNumber: Int?
) {
    val resources = LocalResources.current

    if (isAfterLatePoints) {
        // A groupNumber of 0 has its own plain string. Any other value goes through the plurals
        // resource, with groupNumber both choosing the plural form and filling the format
        // argument, so 3 gives the form for 3 with 3 inserted.
        val gr = if (groupNumber == 0) stringResource(R.string.gh_bracket_edit_note_late_points_group_zero)
        else resources.getQuantityString(
            R.plurals.gh_bracket_edit_note_late_points_group,
            groupNumber,
            groupNumber
        )
        // The quantity is fixed at 0 so that the unit word agrees with the literal "0" appended
        // below.
        val latePoints = resources.getQuantityString(R.plurals.gh_bracket_points_block_pts, 0)
        val text = buildAnnotatedString {
            append("$gr - ")
            withStyle(Theme.typography.SB.toSpanStyle()) {
                append("0 $latePoints")
            }

        }
        Text(
            text = text,
            style = Theme.typography.SR.copy(color = Theme.colors.neutral.text02),
            modifier = Modifier.padding(start = 28.dp, end = 28.dp, top = 16.dp)
        )
        InfoAction()
    } else {
        // When diff is null, this branch renders nothing.
        diff?.let {
            Box(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(16.dp),
                contentAlignment = Alignment.Center
            ) {
                // The checks run in order, so a groupNumber of 1 picks correct_one even when
                // lateNumber is also 1. A null lateNumber falls back to Integer.MAX_VALUE, so
                // groupNumber 2 then gets the generic correct label. A groupNumber of 0 passes
                // isCorrect false, which makes the badge show zero points whatever diff holds.
                StatusBadge(
                    if (groupNumber == 0) {
                        R.string.gh_bracket_info_prediction_group_incorrect
                    } else if (groupNumber == 1) {
                        R.string.gh_bracket_info_prediction_group_correct_one
                    } else if (groupNumber == (lateNumber ?: Integer.MAX_VALUE)) {
                        R.string.gh_bracket_info_prediction_group_correct_all
                    } else {
                        R.string.gh_bracket_info_prediction_group_correct
                    },
                    diff, groupNumber > 0
                )
            }
        }
    }
}
