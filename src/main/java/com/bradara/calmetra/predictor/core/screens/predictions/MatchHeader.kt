/*
 * Shows a match's status line, chosen by the match status and whether the user has their own
 * prediction, followed by an optional related-match score. Finished matches show either a "no
 * prediction" note or a clickable points badge that opens the scores breakdown. Live matches show
 * a live indicator and status text in a row, plus the badge when a prediction exists. Any other
 * status shows the date-or-status text. The composable emits its elements without a container of
 * its own, so the caller's layout decides how they stack.
 */
package com.bradara.calmetra.predictor.core.screens.predictions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.model.Match
import com.bradara.calmetra.predictor.core.model.MatchWithData
import com.bradara.calmetra.predictor.core.model.points
import com.bradara.calmetra.predictor.core.ui.clickableThemed
import com.bradara.calmetra.predictor.core.ui.LiveIndicator
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun MatchHeader(
    match: MatchWithData,
    openScoresBreakdown: () -> Unit,
) {
    // Read here in composable scope so the fallback branch can pass it to getDateOrStatus.
    val context = LocalContext.current

    // clickable badge with the signed points, opens the scores breakdown
    val pointsBadge: @Composable (Int) -> Unit = { points ->
        val sign = if (points > 0) "+" else ""
        val unit = LocalResources.current.getQuantityString(R.plurals.gh_predictor_pts, points)
        Text(
            text = sign + points + " " + unit,
            modifier = Modifier
                .clip(Theme.shapes.xs2)
                .background(Theme.colors.elevation.elevation01, RectangleShape)
                .clickableThemed(onClick = openScoresBreakdown)
                .padding(horizontal = 8.dp, vertical = 2.dp),
            style = Theme.typography.SM.copy(
                color = Theme.colors.neutral.text01,
            )
        )
    }
    // Plain text with the default style, unlike the styled "no prediction" text in the finished
    // branch.
    val statusText: @Composable (String) -> Unit = { text ->
        Text(text = text)
    }
    // Resolves a string resource id, then renders it through statusText.
    val statusTextRes: @Composable (Int) -> Unit = { resId ->
        statusText(stringResource(resId))
    }

    // Null either when there is no own prediction or when it has no prediction; both cases count
    // as "no prediction".
    val prediction = match.ownPrediction?.prediction
    // Statuses other than FINISHED and IN_PROGRESS fall through to the date-or-status text.
    when (match.match.status) {
        Match.Status.FINISHED -> {
            if (prediction == null) {
                // show no prediction made if user didn't make one
                Text(
                    text = stringResource(R.string.gh_predictor_match_no_prediction),
                    style = Theme.typography.SR.copy(
                        color = Theme.colors.neutral.text02,
                    )
                )
            } else {
                // show the points won/lost if prediction was made
                pointsBadge(match.points())
            }
        }
        // rendering live mode
        Match.Status.IN_PROGRESS -> {
            // Keeps the indicator, text and badge on one vertically centred line.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                LiveIndicator()
                Spacer(Modifier.size(6.dp))
                if (prediction == null) {
                    statusTextRes(R.string.gh_predictor_match_no_prediction_live)
                } else {
                    statusTextRes(R.string.gh_predictor_match_points_live)
                    // The badge adds "+" only to positive values, so 3 renders as "+3", -2 keeps
                    // its own minus, and 0 appears unsigned.
                    pointsBadge(match.points())
                }
            }
        }

        else -> {
            statusText(match.match.getDateOrStatus(context))
        }
    }

    // Rendered under every status branch, but only when the related score is non-null.
    match.match.relatedMatchScore?.let {
        Text(
            text = it,
            modifier = Modifier.padding(top = 3.dp),
            style = Theme.typography.XSR.copy(
                color = Theme.colors.neutral.text02,
            )
        )
    }
}
