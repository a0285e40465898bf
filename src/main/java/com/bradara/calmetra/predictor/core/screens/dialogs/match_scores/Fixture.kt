/*
 * Renders one predicted match in the results dialog: the home crest, the two predicted scores, the
 * away crest and the points earned. Wrapper receives the prediction structure and the points group
 * (passed as jokerPoints). It then hands the content lambda a prediction, an earned-points flag
 * and a correctness flag, and every condition below reads those three values. The crest URLs are
 * read null-safely from the fixture, so fixture may be null.
 */
package com.bradara.calmetra.predictor.core.screens.dialogs.match_scores

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.predictor.core.model.MatchWithData
import com.bradara.calmetra.predictor.core.model.PredictionStruct
import com.bradara.calmetra.predictor.core.screens.predictions.match.advanced.ScoreInput
import com.bradara.calmetra.predictor.core.ui.Points
import com.bradara.calmetra.predictor.core.ui.RemoteImage
import com.bradara.calmetra.predictor.core.ui.Status
import com.bradara.calmetra.predictor.core.ui.StatusSize
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
internal fun Fixture(
    fixture: MatchWithData?,
    predictionStruct: PredictionStruct,
    pointsGroup: Int?
) {
    Wrapper(
        predictionStruct = predictionStruct,
        jokerPoints = pointsGroup
    ) { prediction, earnedPoints, isCorrect ->
        val borderColor = when {
            prediction != null && earnedPoints && isCorrect -> Theme.colors.support.support01
            prediction != null && earnedPoints -> Theme.colors.support.support04
            else -> Theme.colors.neutral.ui03
        }

        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                RemoteImage(
                    url = fixture?.homeTeam?.image?.medium,
                    modifier = Modifier.size(52.dp)
                )

                // The Box centres the score pair and draws the status badge in the same area on
                // top of it, because later Box children are drawn over earlier ones.
                Box(contentAlignment = Alignment.Center) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Each ScoreInput shows one side's predicted goals, which is null when
                        // there is no prediction, and both inputs share the border colour chosen
                        // above.
                        ScoreInput(
                            prediction?.homeTeamScore,
                            false,
                            Color.Transparent,
                            borderColor
                        )
                        ScoreInput(
                            prediction?.awayTeamScore,
                            false,
                            Color.Transparent,
                            borderColor
                        )
                    }
                    // The badge needs the same pair of conditions as the coloured borders, so it
                    // only appears when the border is not the neutral colour.
                    if (prediction != null && earnedPoints) {
                        Status(
                            isCorrect = isCorrect,
                            size = StatusSize.BIG
                        )
                    }
                }

                RemoteImage(
                    url = fixture?.awayTeam?.image?.medium,
                    modifier = Modifier.size(52.dp)
                )
            }
            // Points reads the value stored on predictionStruct itself rather than the lambda's
            // prediction, defaulting to 0 when that chain is null, and pointsGroup is passed
            // through as the point value.
            if (prediction != null && earnedPoints) {
                Points(
                    points = predictionStruct.prediction?.data?.points ?: 0,
                    pointsValue = pointsGroup
                )
            }
        }
    }
}
