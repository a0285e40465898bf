/*
 * Draws a tappable summary bar for a match's own prediction. It shows the match points, which get
 * a live prefix and bold styling when the match is live or a secondary prediction is not final. A
 * details label and an arrow that turns with `isExpanded` follow. Tint and background use the same
 * precedence: booster first, then live, then neutral. The nullable `onClick` is passed straight to
 * `Secondary`.
 */
package com.bradara.calmetra.predictor.core.screens.predictions.match.advanced

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.model.MatchWithData
import com.bradara.calmetra.predictor.core.model.PredictionWithData
import com.bradara.calmetra.predictor.core.model.isLive
import com.bradara.calmetra.predictor.core.model.points
import com.bradara.calmetra.predictor.core.theme.custom
import com.bradara.calmetra.predictor.core.util.pts
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun SecondarySummary(
    match: MatchWithData,
    isBooster: Boolean,
    isExpanded: Boolean,
    onClick: (() -> Unit)? = null
) {
    val ownPrediction = match.ownPrediction
    val isLive = match.isLive()
    // The arrow goes to 90 degrees when expanded and 270 when collapsed, and the animated value
    // drives the arrow's rotation.
    val arrowRotation by animateFloatAsState(if (isExpanded) 90f else 270f)

    // Booster wins over live, and live uses text05 instead of text01. The background below follows
    // the same order, so tint and background stay matched.
    val privateColor = if (isBooster) Theme.colors.custom().boosterCompl else {
        if (isLive) Theme.colors.neutral.text05 else Theme.colors.neutral.text01
    }
    Secondary(
        text = {
            if (isBooster) {
                Icon(
                    painter = painterResource(R.drawable.gh_predictor_ic_booster_filled),
                    contentDescription = null,
                    tint = privateColor
                )
                // This fixed gap keeps the booster icon off the label, which takes the remaining
                // width through its weight.
                Spacer(Modifier.size(8.dp))
            }
            Text(
                modifier = Modifier.weight(1f),
                text = buildAnnotatedString {
                    // The live prefix appears for a live match, and also for a match that is not
                    // live but still has a non-final secondary prediction.
                    if (isExpandedLive(isLive, ownPrediction)) {
                        append(stringResource(R.string.gh_predictor_match_live))
                        withStyle(Theme.typography.SB.toSpanStyle()) {
                            // The leading space separates the live label from the bold points.
                            // Both branches format points with `pts(false)`, so only the prefix
                            // and styling differ.
                            append(" " + match.points().pts(false))
                        }
                    } else {
                        append(match.points().pts(false))
                    }
                },
                style = Theme.typography.SM.copy(color = privateColor)
            )
            Text(
                text = stringResource(R.string.gh_predictor_match_events_details),
                style = Theme.typography.SM.copy(color = privateColor),
                modifier = Modifier.padding(end = 2.dp)
            )
            Icon(
                painter = painterResource(R.drawable.gh_predictor_ic_arrow),
                contentDescription = null,
                modifier = Modifier
                    .size(18.dp)
                    .rotate(arrowRotation),
                tint = privateColor
            )
        },
        backgroundColor = if (isBooster) Theme.colors.custom().booster
        else if (isLive) Theme.colors.support.support05 else Color.Unspecified,
        onClick = onClick
    )
}

/**
 * This returns true whenever `isLive` is true. Otherwise it is true only if the prediction exists
 * and at least one secondary prediction has `isFinal` false. A null prediction or null list yields
 * false through `== true`.
 */
private fun isExpandedLive(isLive: Boolean, data: PredictionWithData?): Boolean =
    isLive || data?.secondaryPredictions?.any { !it.data.isFinal } == true
