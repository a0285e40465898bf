/*
 * Shows a match's score in a form chosen by its status. Live and suspended matches get a coloured
 * badge with the running score, plus a penalty or extra-time note. Finished matches show a
 * "perfect" badge when the user's own prediction has a perfect score, and otherwise a plain
 * full-time or after-extra-time label. Any other status renders nothing. The private Badge
 * supplies the rounded coloured row that both badge cases place their text in.
 */
package com.bradara.calmetra.predictor.core.screens.predictions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.model.Match
import com.bradara.calmetra.predictor.core.model.MatchWithData
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun MatchScore(
    match: MatchWithData,
    modifier: Modifier = Modifier,
) {
    // Built once as "home - away", e.g. "2 - 1", and reused by the live and the finished branches.
    val matchResult = "${match.match.homeTeamScore} - ${match.match.awayTeamScore}"
    when (match.match.status) {
        Match.Status.IN_PROGRESS, Match.Status.SUSPENDED -> {
            // A suspended match reuses the live badge colour at 60% opacity, so it looks paused
            // next to a live one.
            val alpha = if (match.match.status == Match.Status.SUSPENDED) 0.6F else 1F
            Badge(
                badgeColor = Theme.colors.support.support05.copy(alpha = alpha),
                modifier = modifier,
            ) {
                var matchResultText = matchResult
                // Penalties are checked first, so a match that has both penalties and extra time
                // shows only the penalty note. Extra time alone replaces the text with the
                // extra-time string, formatted around the score.
                when {
                    match.match.hasPenalties -> {
                        val penaltyScore =
                            "${match.match.homeTeamPenScore} - ${match.match.awayTeamPenScore}"
                        // The penalty string is appended after the running score: for example, "1
                        // - 1 " followed by the penalty string formatted with "4 - 3".
                        matchResultText = "$matchResultText " + stringResource(
                            R.string.gh_predictor_match_score_penalties,
                            penaltyScore,
                        )
                    }

                    match.match.hasExtraTime -> matchResultText =
                        stringResource(R.string.gh_predictor_match_score_et, matchResult)
                }

                Text(
                    text = matchResultText,
                    style = Theme.typography.SB.copy(
                        color = Theme.colors.neutral.text05,
                    ),
                    modifier = Modifier.padding(horizontal = 2.dp, vertical = 1.dp),
                )
            }
        }

        Match.Status.FINISHED -> {
            // This is null when the user made no prediction, so the "== true" check sends that
            // case to the plain score text.
            val prediction = match.ownPrediction?.prediction
            if (prediction?.hasPerfectScore == true) {
                Badge(
                    badgeColor = Theme.colors.support.support01,
                    modifier = modifier,
                ) {
                    Text(
                        text = stringResource(R.string.gh_predictor_match_score_perfect),
                        style = Theme.typography.SB.copy(
                            color = Theme.colors.neutral.text05,
                        ),
                        modifier = Modifier.padding(horizontal = 2.dp, vertical = 1.dp),
                    )
                }
            } else {
                // Finished without a perfect score: picks the after-extra-time or the full-time
                // string, and both take the score as their argument.
                Text(
                    text = stringResource(
                        if (match.match.hasExtraTime) R.string.gh_predictor_match_score_aet
                        else R.string.gh_predictor_match_score_ft,
                        matchResult,
                    ),
                    style = Theme.typography.XSM.copy(
                        color = Theme.colors.neutral.text04,
                    ),
                    modifier = modifier.padding(vertical = 1.dp),
                )
            }
        }

        else -> {
            // Do nothing
        }
    }
}

/**
 * The background is drawn before the horizontal padding, so the 6.dp inset stays inside the
 * coloured shape and the content does not touch its edges.
 */
@Composable
private fun Badge(
    badgeColor: Color,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Row(
        modifier = modifier
            .background(badgeColor, Theme.shapes.xs)
            .padding(horizontal = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        content()
    }
}
