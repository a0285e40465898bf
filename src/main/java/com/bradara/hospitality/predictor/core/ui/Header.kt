/*
 * Lays out the prediction sheet header. A row puts the debug delete button at the start and the
 * close button at the end, followed by the title and, in one case, a hint. The title calls showId
 * only for a finished match whose half-time and full-time scores all equal the user's prediction.
 */
package com.bradara.hospitality.predictor.core.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bradara.euro2016.R
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import com.bradara.hospitality.predictor.core.model.Match
import com.bradara.hospitality.predictor.core.viewmodel.MainViewModel

@Composable
fun renderHeader(
    viewModel: MainViewModel,
    match: Match,
    isLoggedIn: Boolean,
    showId: () -> Unit,
    close: () -> Unit
) {
    val sPrediction = match.userPrediction

    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        renderDeleteButton(viewModel)

        // The weighted spacer fills the free width and pushes the close button to the end. This
        // still holds when the delete button draws nothing.
        Spacer(modifier = Modifier.weight(1f, fill = true))

        ButtonClose(close, null)
    }
    // The Row, this Text and the hint are siblings, so the caller's layout decides how they stack.
    Text(
        text = stringResource(id = R.string.hspcore_prediction_title),
        modifier = Modifier
            .clickable(
                // Clickable only when the finished match matches the prediction exactly
                enabled = match.status == Match.Status.FINISHED.value
                    && match.homeTeamScoreHalfTime == sPrediction?.homeTeamScoreHalfTime
                    && match.awayTeamScoreHalfTime == sPrediction?.awayTeamScoreHalfTime
                    && match.homeTeamScore == sPrediction?.homeTeamScore
                    && match.awayTeamScore == sPrediction?.awayTeamScore,
                onClick = {
                    showId()
                }
            ),
        style = Theme.typography.XL2B.copy(
            color = Theme.colors.neutral.text01,
            fontFamily = Theme.font
        ),
    )

    // The hint appears only when the user is both logged out and has no prediction for this match.
    if (!isLoggedIn && sPrediction == null) {
        Text(
            text = stringResource(id = R.string.hspcore_prediction_no_predictions),
            style = Theme.typography.SR.copy(
                color = Theme.colors.neutral.text02
            )
        )
    }
}
