/*
 * Renders the team-choice body of a secondary prediction: a title, an optional max-points line,
 * and a row with the home team, draw and away team options. The caller owns the selection. This
 * composable only compares `selected` against each option and reports a choice through
 * `setSelected`, which receives either a team id or the draw value. A screen-tracking event is
 * sent once when the composable enters the composition.
 */
package com.bradara.calmetra.predictor.core.screens.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.predictor.core.Framework
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.model.PredictionData
import com.bradara.calmetra.predictor.core.ui.Draw
import com.bradara.calmetra.predictor.core.ui.DrawSize
import com.bradara.calmetra.predictor.core.util.Screen
import com.bradara.calmetra.predictor.core.util.partStyle
import com.bradara.calmetra.predictor.core.util.trackingData
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
internal fun `makePredictionTeamComposable`(
    predictionData: SecondaryPredictionData,
    selected: Int,
    setSelected: (Int) -> Unit
) {
    // Resources are taken from the composition local so that getQuantityString can pick the plural
    // form that matches maxPoints.
    val resources = LocalResources.current

    val trackingData = trackingData()
    val screenName = Screen.PredictionsTeamPrediction
    // Track the screen once when it enters the composition
    LaunchedEffect(Unit) {
        Framework.trackScreen(trackingData, screenName)
    }
    val theme = Theme.typography
    Column(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = predictionData.data.type.type.name,
            style = theme.LM,
            textAlign = TextAlign.Center
        )
        // When maxPoints is set, the points line is shown with 24dp of bottom padding. When it is
        // null, the elvis falls through to a 24dp spacer, so the gap before the options row stays
        // the same. For example, maxPoints 3 picks the plural form for 3 and passes "3" as its
        // format argument.
        predictionData.data.type.type.maxPoints?.let { maxPoints ->
            val points = resources.getQuantityString(
                R.plurals.gh_predictor_secondary_points,
                maxPoints,
                maxPoints.toString()
            )

            Text(
                text = buildAnnotatedString {
                    // buildAnnotatedString is inline, so this stringResource call still runs
                    // inside the composable scope.
                    val pointsText = stringResource(R.string.gh_predictor_secondary_points_text, points)
                    append(pointsText)
                    partStyle(pointsText, points, theme.SB)
                },
                modifier = Modifier.padding(top = 4.dp, bottom = 24.dp),
                style = theme.SM,
                textAlign = TextAlign.Center
            )
        } ?: Spacer(modifier = Modifier.size(24.dp))

        // The -1 fallback only applies when the team is null, and a null team's item is never
        // shown.
        fun selectAwayTeam() = setSelected(predictionData.match.awayTeam?.id ?: -1)

        // Draw is stored in the same Int slot as a team id. A team whose id equalled this value
        // would be checked together with the draw option.
        fun selectDrawOption() = setSelected(PredictionData.DataValue.DRAW.value)

        fun selectHomeTeam() = setSelected(predictionData.match.homeTeam?.id ?: -1)

        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The home item is shown only when homeTeam is non-null, and it is checked when
            // `selected` equals its id.
            predictionData.match.homeTeam?.let { team ->
                TeamItem(
                    team = team,
                    checked = selected == team.id,
                    onCheckedChanged = { selectHomeTeam() },
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(
                    contentAlignment = Alignment.Center,
                ) {
                    // Tapping either the draw graphic or its checkbox selects draw, so both touch
                    // targets have the same effect.
                    Draw(size = DrawSize.BIG, onClick = { selectDrawOption() })
                    TeamCheckbox(
                        checked = (selected == PredictionData.DataValue.DRAW.value),
                        onCheckedChanged = { selectDrawOption() },
                        offset = 23,
                    )
                }
                Text(
                    text = stringResource(R.string.gh_predictor_secondary_draw),
                    style = theme.SM
                )
            }
            // The away item mirrors the home item on the opposite side of the row, using the same
            // null check and id comparison.
            predictionData.match.awayTeam?.let { team ->
                TeamItem(
                    team = team,
                    checked = selected == team.id,
                    onCheckedChanged = { selectAwayTeam() },
                )
            }
        }
    }
}
