/*
 * Draws an 88 dp ring with two segments, each a share of all picks combined: one for correct
 * bracket picks and one for correct question picks. The center shows their summed count above a
 * label. A null breakdown counts as zero everywhere.
 */
package com.bradara.calmetra.bracket.core.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.model.PointsBreakdown
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun GameProgress(breakdown: PointsBreakdown?) {
    // This is the denominator for both segments; for example, 8 bracket picks plus 2 question
    // picks gives 10f, and remember recomputes it only when breakdown changes.
    val totalPicks = remember(breakdown) {
        ((breakdown?.totalPicks ?: 0) + (breakdown?.questionsTotalPicks ?: 0)).toFloat()
    }

    val correctPicks = remember(breakdown) { breakdown?.correctPicks ?: 0 }
    val questionsCorrectPicks =
        remember(breakdown) { breakdown?.questionsCorrectPicks ?: 0 }

    Box(modifier = Modifier.size(88.dp), contentAlignment = Alignment.Center) {
        // With 5 correct picks and 1 correct question pick out of 10, the segments are 0.5 and
        // 0.1; a zero total yields 0f instead of dividing by zero.
        SegmentedCircularProgressIndicator(
            values = arrayOf(
                Pair(
                    if (totalPicks == 0f) 0f else correctPicks / totalPicks,
                    Theme.colors.data.data03
                ),
                Pair(
                    if (totalPicks == 0f) 0f else questionsCorrectPicks / totalPicks,
                    Theme.colors.data.data01
                )
            )
        )
        // Negative spacing pulls the label up against the count.
        Column(
            verticalArrangement = Arrangement.spacedBy((-2.5).dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = (correctPicks + questionsCorrectPicks).toString(),
                style = Theme.typography.XL2M
            )
            Text(
                text = stringResource(R.string.gh_bracket_points_breakdown_correct),
                style = Theme.typography.XSM
            )
        }
    }
}
