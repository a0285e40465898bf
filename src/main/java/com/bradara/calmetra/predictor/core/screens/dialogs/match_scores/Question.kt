package com.bradara.calmetra.predictor.core.screens.dialogs.match_scores

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.predictor.core.model.PredictionStruct
import com.bradara.calmetra.predictor.core.theme.custom
import com.bradara.calmetra.predictor.core.ui.Points
import com.bradara.calmetra.predictor.core.ui.Status
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * Composable representing a prediction question within the match scores dialog.
 *
 * This composable renders the list of prediction options for a question and
 * visually distinguishes the user's selected option, final results, the joker
 * and points.
 *
 * @param predictionStruct The prediction question data containing type and possible options.
 * @param points Optional joker value; when set, the selected option is shown as boosted.
 *
 * Behavior:
 * - Highlights the option selected by the user.
 * - Applies different colors for the selected option depending on whether the question is final.
 * - Outlines the options that are not selected.
 * - Displays points and status for the selected option when the question is final.
 */
@Composable
fun Question(predictionStruct: PredictionStruct, points: Int?) {
    // Wrapper supplies the predicted data, whether the question is final, and whether it scored,
    // meaning points above zero.
    Wrapper(predictionStruct, points) { prediction, isFinal, isCorrect ->

        predictionStruct.type.options.forEach { option ->

            // Determine if this option is selected by the user
            val isSelected = option.value == prediction?.value

            // ------------------------
            // Surface Background Color
            // ------------------------
            val surfaceColor = if (isSelected) {
                val colors = Theme.colors
                if (isFinal) {
                    // Final colours take precedence over the joker: green-style support01 only
                    // when the prediction scored, support04 otherwise.
                    colors.support.support01.takeIf { isCorrect }
                        ?: colors.support.support04
                } else if (points != null) {
                    // The joker highlight appears only before the result is final; after that, the
                    // final colours above apply.
                    colors.custom().booster
                } else {
                    colors.custom().bgCardHighlight02
                }
            } else {
                // Unspecified marks an unselected option; the border check below depends on this
                // exact value.
                Color.Unspecified
            }

            // ------------------------
            // Text Color
            // ------------------------
            val textColor = if (isSelected) {
                val colors = Theme.colors
                // Matches the booster background branch above, not final with a joker set, so the
                // text contrasts with that background.
                colors.custom().boosterCompl.takeIf { !isFinal && points != null }
                    ?: colors.base.interactionHighContrast
            } else {
                Theme.colors.neutral.text03
            }

            // ------------------------
            // Border Color, only for options without a background
            // ------------------------
            val borderColor = Theme.colors.neutral.ui02.takeIf { surfaceColor == Color.Unspecified }
                ?: Color.Transparent

            // ------------------------
            // Option Row
            // ------------------------
            Row(
                Modifier
                    .fillMaxWidth()
                    .background(
                        surfaceColor,
                        Theme.shapes.m
                    )
                    .border(1.dp, borderColor, Theme.shapes.m)
                    .padding(16.dp, 12.dp),
                Arrangement.spacedBy(16.dp),
                CenterVertically
            ) {
                // Option Title
                Text(
                    modifier = Modifier.weight(1f),
                    text = option.title.orEmpty(),
                    style = Theme.typography.SM.copy(color = textColor)
                )

                // ------------------------
                // Final Points & Status
                // ------------------------
                if (isSelected && isFinal) {
                    // Missing points are shown as 0; the joker value is passed separately so
                    // Points can show the boost.
                    val pointsValue = predictionStruct.prediction?.data?.points ?: 0
                    Points(points = pointsValue, pointsValue = points, color = textColor)
                    Status(isCorrect = isCorrect)
                }
            }
        }
    }
}
