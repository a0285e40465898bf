/*
 * Shows a caption above a row of tappable score chips, one for each popular prediction. The public
 * composable sorts the predictions by popularity and renders each through the private Item
 * composable, passing the current scores and click handler down unchanged. Item parses the
 * prediction's score strings to integers to decide whether to highlight its chip and to report the
 * score pair to onClick. The caller owns the selection state: it passes homeScore and awayScore
 * in, and onClick only reports a pick.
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

@Composable
fun MostPopularPredictionsAdvanced(
    list: List<MostPopularPrediction>?,
    homeScore: Int?,
    awayScore: Int?,
    onClick: (home:Int,away:Int) -> Unit,
) {
    // A null or empty list emits nothing at all, not even the caption, so no empty space is left
    // in the layout.
    list?.run {
        if (isNotEmpty()) {
            Column(
                modifier = Modifier.padding(bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.gh_predictor_popular_predictions),
                    style = Theme.typography.XSM.copy(
                        color = Theme.colors.neutral.text02
                    )
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // The highest popularity comes first, on the left. The sort is stable, so
                    // predictions with equal popularity keep their list order. this@run names the
                    // list, because inside Row the plain receiver is the row scope.
                    this@run.sortedByDescending {
                        it.popularity
                    }.forEach {
                        Item(
                            prediction = it,
                            homeScore = homeScore,
                            awayScore = awayScore,
                            onClick = onClick
                        )
                    }
                }

            }
        }
    }

}


@Composable
private fun Item(
    prediction: MostPopularPrediction,
    homeScore: Int?,
    awayScore: Int?,
    onClick: (home:Int,away:Int) -> Unit,
) {
    // Both score strings must hold integers, because Integer.parseInt throws NumberFormatException
    // on any other text, such as an empty string.
    val selectedHomeScore = Integer.parseInt(prediction.homeTeamScore)
    // A chip is highlighted only when both scores match exactly. For example, the prediction "2" -
    // "1" with homeScore 2 and awayScore 1 is selected. A null current score never matches.
    val isSelected = selectedHomeScore == homeScore && Integer.parseInt(prediction.awayTeamScore) == awayScore
    Column(verticalArrangement = Arrangement.spacedBy(2.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // The clip comes before the clickable, so the tap ripple stays inside the circle. Padding
        // comes last, so it sits inside the border.
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .clickableThemed(
                    onClick = {
                        onClick(
                            Integer.parseInt(prediction.homeTeamScore),
                            Integer.parseInt(prediction.awayTeamScore)
                        )
                    },
                )
                .background(
                    color = if (isSelected) Theme.colors.base.interaction else Color.Transparent,
                    shape = CircleShape
                )
                .border(
                    width = 1.dp,
                    color = Theme.colors.neutral.ui03,
                    shape = CircleShape
                )
                .padding(horizontal = 10.dp, vertical = 4.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The label shows the raw strings, so "2" and "1" read as "2 - 1". The text colour
            // switches with the background, so it stays readable when the chip is selected.
            Text(
                text = "${prediction.homeTeamScore} - ${prediction.awayTeamScore}",
                style = Theme.typography.SM.copy(
                    if (isSelected) Theme.colors.base.interactionCompl
                    else Theme.colors.base.interactionHighContrast
                )
            )
        }
        // The percentage is shown with a "%" added, so 42 reads as "42%".
        Text(
            text = prediction.percentage.toString() + "%",
            style = Theme.typography.XSR.copy(
                color = Theme.colors.neutral.text02
            )
        )
    }
}
