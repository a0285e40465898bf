/*
 * Renders a labelled, centred row of score chips for the most popular predictions, each chip
 * showing a home–away score above its percentage. The public composable skips null or empty input,
 * sorts the entries by popularity and passes each one to the private chip composable with the
 * current expected goals and the optional callback. Whether that callback is present decides the
 * interactive mode. With it, chips get a border, padding, wider spacing and clicks routed through
 * onPredictionClick; without it they are plain text. A chip is highlighted when both expected
 * goals equal its scores, so the caller must feed updated goals back in for the highlight to move.
 */
package com.bradara.calmetra.predictor.core.screens.predictions

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.model.MostPopularPrediction
import com.bradara.calmetra.predictor.core.ui.clickableThemed
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * Displays a row of the most popular predictions, each showing the score and its popularity percentage.
 *
 * @param list List of most popular predictions to display.
 * @param homeExpectedGoal The expected goal value for the home team (used for highlighting selected predictions).
 * @param awayExpectedGoal The expected goal value for the away team (used for highlighting selected predictions).
 * @param modifier Modifier for styling and layout.
 * @param onPredictedValuesChanged Optional callback when a prediction is selected (to update expected goals).
 */
@Composable
fun MostPopularPredictions(
    list: List<MostPopularPrediction>?,
    homeExpectedGoal: Int?,
    awayExpectedGoal: Int?,
    modifier: Modifier = Modifier,
    onPredictedValuesChanged: ((Int, Int) -> Unit)?,
) {
    // A null list and an empty list both end composition here, so not even the header text is
    // drawn.
    list?.let {
        if (it.isEmpty()) {
            return
        }
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                stringResource(R.string.gh_predictor_popular_predictions),
                modifier = Modifier.padding(vertical = 8.dp),
                style = Theme.typography.XSR.copy(color = Theme.colors.neutral.text02),
            )
            // Selectable chips carry a border and padding, so they are spaced 12.dp apart, against
            // 4.dp for plain text.
            Row(
                horizontalArrangement = Arrangement.spacedBy(if (onPredictedValuesChanged != null) 12.dp else 4.dp),
            ) {
                // Highest popularity comes first, e.g. popularity 30 before 10, while each chip
                // displays the separate percentage field.
                list.sortedByDescending { prediction -> prediction.popularity }.forEach { prediction ->
                    MostPopularPrediction(prediction, homeExpectedGoal, awayExpectedGoal, onPredictedValuesChanged)
                }
            }
        }
    }
}

/**
 * Draws one chip. It is clickable only when a callback exists, and it gets the filled background
 * only when it is both clickable and matches the expected goals.
 */
@Composable
private fun MostPopularPrediction(
    prediction: MostPopularPrediction,
    homeExpectedGoal: Int?,
    awayExpectedGoal: Int?,
    onPredictedValuesChanged: ((Int, Int) -> Unit)?,
) {
    val isSelectable = onPredictedValuesChanged != null

    // A null expected goal never equals an Int, so no chip is selected until both goals are set.
    // For example, goals 2 and 1 select the chip "2 - 1".
    val isSelectedPrediction = (homeExpectedGoal == prediction.homeTeamScore.toInt()
            && awayExpectedGoal == prediction.awayTeamScore.toInt())

    val shape = CircleShape

    Column(
        verticalArrangement = Arrangement.spacedBy(if (isSelectable) 6.dp else 0.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier =
                Modifier
                    .clip(shape)
                    .clickableThemed(enabled = isSelectable) {
                        // Clicks are disabled without a callback, so this only runs when there is
                        // something to notify.
                        onPredictionClick(onPredictedValuesChanged, prediction)
                    }.background(
                        if (isSelectedPrediction && isSelectable) {
                            Theme.colors.base.interaction
                        } else {
                            Color.Unspecified
                        },
                        shape,
                    ).border(
                        if (isSelectable) 0.5.dp else 0.dp,
                        if (isSelectable) Theme.colors.base.interaction else Color.Unspecified,
                        shape,
                    ).padding(horizontal = 10.dp, vertical = if (isSelectable) 4.dp else 0.dp),
        ) {
            Text(
                text = "${prediction.homeTeamScore} - ${prediction.awayTeamScore}",
                style =
                    Theme.typography.SM.copy(
                        color =
                            if (!isSelectable) {
                                // There are three text colours: muted when not selectable,
                                // complementary on the filled selected background, and the
                                // interaction colour otherwise.
                                Theme.colors.neutral.text02
                            } else if (isSelectedPrediction) {
                                Theme.colors.base.interactionCompl
                            } else {
                                Theme.colors.base.interaction
                            },
                    ),
            )
        }
        Text(
            text = "${prediction.percentage}%",
            style = Theme.typography.XSR.copy(color = Theme.colors.neutral.text02),
        )
    }
}

/**
 * Converts both scores with toInt and passes them home first, then away. A null callback makes
 * this a no-op.
 */
private fun onPredictionClick(
    onPredictedValuesChanged: ((Int, Int) -> Unit)?,
    prediction: MostPopularPrediction,
) {
    onPredictedValuesChanged?.invoke(
        prediction.homeTeamScore.toInt(),
        prediction.awayTeamScore.toInt(),
    )
}
