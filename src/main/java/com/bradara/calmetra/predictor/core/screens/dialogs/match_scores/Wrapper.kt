package com.bradara.calmetra.predictor.core.screens.dialogs.match_scores

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.model.PredictedData
import com.bradara.calmetra.predictor.core.model.PredictionStruct
import com.bradara.calmetra.predictor.core.util.pts
import com.bradara.calmetra.predictor.core.util.withJoker
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * Wrapper composable for a match prediction question.
 *
 * This composable displays the question name, the child content via [content] lambda,
 * a points or result message, and a warning if no prediction was made.
 *
 * @param predictionStruct The [PredictionStruct] representing the prediction data and type.
 * @param jokerPoints Optional joker value applied to the points of the predicted option.
 * @param content Composable lambda for rendering the actual question UI which receives:
 *  - [PredictedData] prediction
 *  - Boolean: whether the prediction is final
 *  - Boolean: whether the prediction scored points
 */
@Composable
fun Wrapper(
    predictionStruct: PredictionStruct,
    jokerPoints: Int?,
    content: @Composable (PredictedData?, Boolean, Boolean) -> Unit,
) {
    // Extract enclosed prediction data
    val enclosed = predictionStruct.prediction
    val data = enclosed?.data
    val prediction = data?.prediction
    val isPredicted = prediction != null

    // Final when the data says so, or when a winner is known and nothing was predicted
    val isFinal = data?.isFinal == true ||
        (prediction == null && predictionStruct.type.type.winnerFact != null)
    // Missing points count as 0, so a question without data never counts as a win.
    val points = data?.points ?: 0
    val isWin = points > 0

    // Find the points for the predicted option, if available
    val optionPoints = predictionStruct.type.options
        .find { options -> options.value == prediction?.value }
        ?.points
    // The points on offer for the predicted option, with the joker applied. This is null when no
    // option matches the prediction, which also covers having no prediction.
    val finalPoints = if (optionPoints != null) withJoker(points = optionPoints, jokerPoints)
    else null

    // Main column composable for the question block
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(start = 32.dp, end = 32.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Display the name of the question
        Text(
            modifier = Modifier
                .padding(bottom = 16.dp),
            text = predictionStruct.type.type.name,
            style = Theme.typography.LM.copy(
                color = Theme.colors.neutral.text02
            ),
            textAlign = TextAlign.Center
        )

        // Render the actual question content via the lambda
        content(prediction, isFinal, isWin)

        // ------------------------
        // Tip / Result Message Column
        // Hidden once the final result scored points
        // ------------------------
        if (!isFinal || !isWin) {
            // Shown before the result and for final questions that scored nothing. Hidden only
            // when final and points are above zero.
            Column(
                modifier = Modifier.padding(top = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // If no prediction made, show a warning
                if (!isPredicted) {
                    // This warning can appear alongside a final result message, because
                    // unpredicted questions with a winnerFact count as final.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = CenterVertically
                    ) {
                        Icon(
                            painterResource(R.drawable.gh_predictor_ic_toast_warn),
                            modifier = Modifier.size(18.dp),
                            contentDescription = null,
                        )
                        Text(
                            stringResource(R.string.gh_predictor_match_no_prediction),
                            style = Theme.typography.SM
                        )
                    }
                }

                // The message depends on state. Before the result, with a prediction, it shows the
                // points on offer. Once final, it shows the correct answer. Before the result with
                // no prediction, it shows nothing.
                val resultMessage: String? = when {
                    // There is no message if the predicted value matches none of the options.
                    !isFinal && isPredicted -> finalPoints?.let {
                        stringResource(
                            R.string.gh_predictor_match_scores_points,
                            it.pts(false)
                        )
                    }

                    // A final question without a winnerFact shows no message.
                    isFinal -> predictionStruct.type.type.winnerFact?.let {
                        // The winner text is appended after a single space to the localized
                        // "correct" label.
                        stringResource(R.string.gh_predictor_match_scores_correct) + " $it"
                    }

                    else -> null
                }

                if (resultMessage != null) {
                    Text(
                        text = resultMessage,
                        style = Theme.typography.SR.copy(color = Theme.colors.neutral.text02),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
