/*
 * Draws the expandable area under a match that lists its secondary predictions, then the friends'
 * predictions and, optionally, a booster banner. SecondariesBreakdown hands visibility to
 * SecondariesWrapper, passing showBooster and match.isLive() as its isFirst and isSecond flags,
 * and puts renderSecondaries inside it. renderSecondaries draws one tappable row per secondary
 * prediction, showing its label, predicted value, result status, points and a live marker. Tapping
 * a row passes that row's PredictionStruct to openScoresBreakdown, while openFriendsPrediction
 * goes on to FriendsPredictions.
 */
package com.bradara.calmetra.predictor.core.screens.predictions.match.advanced

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.model.MatchWithData
import com.bradara.calmetra.predictor.core.model.PredictionStruct
import com.bradara.calmetra.predictor.core.model.PredictionType
import com.bradara.calmetra.predictor.core.model.getBoosterLabel
import com.bradara.calmetra.predictor.core.model.isLive
import com.bradara.calmetra.predictor.core.theme.custom
import com.bradara.calmetra.predictor.core.ui.Live
import com.bradara.calmetra.predictor.core.ui.Points
import com.bradara.calmetra.predictor.core.ui.Status
import com.bradara.calmetra.predictor.core.ui.StatusSize
import com.bradara.calmetra.predictor.core.ui.clickableThemed
import com.bradara.calmetra.predictor.core.util.mirrored
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun SecondariesBreakdown(
    isExpanded: Boolean,
    match: MatchWithData,
    showBooster: Boolean,
    openFriendsPrediction: () -> Unit,
    openScoresBreakdown: (PredictionStruct) -> Unit,
) {
    // isExpanded only reaches the wrapper as isVisible; the content itself is always built with
    // the same arguments.
    SecondariesWrapper(
        isVisible = isExpanded,
        isFirst = showBooster,
        isSecond = match.isLive(),
    ) {
        renderSecondaries(
            data = match,
            showBooster = showBooster,
            openFriendsPrediction = openFriendsPrediction,
            openScoresBreakdown = openScoresBreakdown,
        )
    }
}

@Suppress("LongMethod")
@Composable
private fun renderSecondaries(
    data: MatchWithData,
    showBooster: Boolean,
    openFriendsPrediction: () -> Unit,
    openScoresBreakdown: (PredictionStruct) -> Unit,
) {
    // Secondary predictions: the list already leaves out the main (primary) one
    val secondariesToDraw = data.secondaryPredictions
    // index only sets the top padding: the first row gets 16dp and every later row 12dp, so rows
    // after the first sit a little closer together.
    secondariesToDraw.forEachIndexed { index, struct ->

        val possiblePrediction = struct.prediction
        // Only an explicit true counts as final, so a missing prediction or missing data leaves
        // the row treated as not completed.
        val predictionCompleted = possiblePrediction?.data?.isFinal == true

        // The whole row is the click target and passes its own struct, so the breakdown opens for
        // the tapped prediction.
        Row(
            modifier = Modifier
                .clickableThemed(onClick = { openScoresBreakdown(struct) })
                .padding(
                    start = 16.dp,
                    top = if (index == 0) 16.dp else 12.dp,
                    end = 16.dp,
                    bottom = 16.dp,
                ),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // weight(1f) gives the label column all leftover width, which leaves the points column
            // at its natural size on the right.
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = struct.type.type.name,
                    style = Theme.typography.SM.copy(
                        color = Theme.colors.neutral.text02,
                    ),
                )

                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The shown value depends on the category: a FIXTURE with home 2 and away 1
                    // gives "2 - 1", TEAM uses the team name, PLAYER the short name, and QUESTION
                    // the title of the option whose value matches the prediction. Any null result,
                    // whether no prediction, an unhandled category, a missing team or player, or
                    // no matching option, falls back to the no-prediction string.
                    val text = (if (possiblePrediction != null) {
                        when (possiblePrediction.data.category) {
                            PredictionType.Category.FIXTURE -> {
                                val predicted = possiblePrediction.data.prediction
                                "${predicted.homeTeamScore} - ${predicted.awayTeamScore}"
                            }
                            PredictionType.Category.TEAM -> possiblePrediction.team?.name
                            PredictionType.Category.PLAYER -> possiblePrediction.player?.shortName
                            PredictionType.Category.QUESTION -> struct.type.options.firstOrNull {
                                it.value == possiblePrediction.data.prediction.value
                            }?.title
                            else -> null
                        }
                    } else {
                        null
                    }) ?: stringResource(R.string.gh_predictor_match_no_prediction)

                    // Rows with a prediction use the bold style; empty rows use the regular style
                    // in the muted text colour.
                    val textStyle = if (struct.prediction != null) {
                        Theme.typography.SB
                    } else {
                        Theme.typography.SR.copy(
                            color = Theme.colors.neutral.text02,
                        )
                    }

                    Text(
                        text = text,
                        style = textStyle,
                    )

                    if (struct.prediction != null) {
                        // Status appears only on final, non-primary predictions. Null points count
                        // as 0, so a final prediction with 0 or null points shows as incorrect and
                        // one with 3 points as correct.
                        if (predictionCompleted && !struct.type.type.primary) {
                            Status(
                                isCorrect = (struct.prediction.data.points ?: 0) > 0,
                                size = StatusSize.SMALL,
                            )
                        }
                    }
                }
            }

            // IntrinsicSize.Max sizes this column to its tallest child, so the Live marker does
            // not stretch the row.
            Column(
                modifier = Modifier
                    .height(IntrinsicSize.Max),
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    val colors = Theme.colors
                    // Pending predictions (present but not final) use support05. Finished rows and
                    // rows without a prediction use the interaction colour, and the arrow shares
                    // the same tint.
                    val color = if (struct.prediction != null && !predictionCompleted) {
                        colors.support.support05
                    } else {
                        colors.base.interaction
                    }

                    // A missing prediction shows 0 points; otherwise the prediction's own points
                    // value is passed unchanged, even when it is null.
                    Points(
                        match = data,
                        pointsValue = if (struct.prediction == null) 0 else struct.prediction.data.points,
                        booster = showBooster,
                        style = Theme.typography.XSM,
                        color = color,
                    )
                    // The arrow is 16dp and tinted like the points, so a pending row reads in one
                    // colour.
                    Icon(
                        modifier = Modifier
                            .mirrored()
                            .size(16.dp),
                        painter = painterResource(R.drawable.gh_predictor_ic_arrow),
                        contentDescription = null,
                        tint = color,
                    )
                }
                // Live() uses the same pending condition as the colour above, so the marker and
                // the support05 tint always appear together.
                if (struct.prediction != null && !predictionCompleted) {
                    Live()
                }
            }
        }
    }

    // Drawn once after all rows, even when the list of secondary predictions is empty.
    FriendsPredictions(data.match.matchFriends, openFriendsPrediction)

    // The banner spans the full width, with its icon and text centred as a group.
    if (showBooster) {
        val boosterColor = Theme.colors.custom().boosterCompl
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Theme.colors.custom().booster, RectangleShape)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(
                8.dp,
                Alignment.CenterHorizontally,
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(R.drawable.gh_predictor_ic_booster_filled),
                contentDescription = null,
                tint = boosterColor,
            )

            // Both strings are formatted with the same booster label; only isLive() decides
            // between the active and the played wording.
            val boosterText = if (data.isLive()) {
                stringResource(
                    R.string.gh_predictor_match_booster_active,
                    data.match.getBoosterLabel(),
                )
            } else {
                stringResource(
                    R.string.gh_predictor_match_booster_played,
                    data.match.getBoosterLabel(),
                )
            }

            Text(
                modifier = Modifier.padding(end = 2.dp),
                text = boosterText,
                style = Theme.typography.SM.copy(boosterColor),
            )
        }
    }
}
