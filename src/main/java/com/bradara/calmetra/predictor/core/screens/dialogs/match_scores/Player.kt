/*
 * Renders a player-type prediction in the results dialog: a circular portrait with a coloured
 * ring, an optional status badge, the player's short name and the points earned. The player is
 * read straight from predictionStruct. Wrapper, given the same struct and the points group as
 * jokerPoints, supplies the prediction, earned-points flag and correctness flag that drive each
 * condition. When there is no player, a small neutral icon takes the place of the portrait.
 */
package com.bradara.calmetra.predictor.core.screens.dialogs.match_scores

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.model.Player
import com.bradara.calmetra.predictor.core.model.PredictionStruct
import com.bradara.calmetra.predictor.core.ui.Points
import com.bradara.calmetra.predictor.core.ui.RemoteImage
import com.bradara.calmetra.predictor.core.ui.Status
import com.bradara.calmetra.predictor.core.ui.StatusSize
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
internal fun Player(
    predictionStruct: PredictionStruct,
    pointsGroup: Int?
) {
    // This is read outside the Wrapper lambda, so the player's presence is tracked apart from the
    // lambda's prediction. A prediction can therefore exist with a null player, and the name text
    // below covers that case with an empty string.
    val player: Player? = predictionStruct.prediction?.player
    Wrapper(
        predictionStruct = predictionStruct,
        jokerPoints = pointsGroup
    ) { prediction, earnedPoints, isCorrect ->
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The info line appears only when a prediction exists but earnedPoints is false, so it
            // never shows together with the Points row.
            if (prediction != null && !earnedPoints) {
                Text(
                    text = stringResource(R.string.gh_predictor_secondary_predicted_info),
                    modifier = Modifier.padding(bottom = 12.dp),
                    style = Theme.typography.SM.copy(
                        color = Theme.colors.neutral.text02
                    )
                )
            }
            val imageShape = CircleShape
            // The checks follow the same order as in Fixture. For example, a prediction with
            // earnedPoints true and isCorrect true gives support01, while earnedPoints false
            // always gives ui03 whatever isCorrect is.
            val borderColor = when {
                prediction != null && earnedPoints && isCorrect -> Theme.colors.support.support01
                prediction != null && earnedPoints -> Theme.colors.support.support04
                else -> Theme.colors.neutral.ui03
            }
            // The 2.dp circular border is drawn on the 64.dp Box, and the image is clipped to the
            // same CircleShape so it fills the area inside the ring.
            Box(
                modifier = Modifier
                    .size(64.dp)
                    .border(
                        width = 2.dp,
                        color = borderColor,
                        shape = imageShape
                    ),
                content = {
                    if (player != null) {
                        RemoteImage(
                            url = player.image.medium,
                            modifier = Modifier
                                .matchParentSize()
                                .clip(imageShape),
                        )
                        // Unlike the other conditions, this badge checks only earnedPoints and not
                        // prediction. It is aligned to the bottom-right corner and shifted 6.dp to
                        // the right.
                        if (earnedPoints) {
                            Status(
                                modifier = Modifier
                                    .align(Alignment.BottomEnd)
                                    .offset(6.dp),
                                isCorrect = isCorrect,
                                size = StatusSize.BIG
                            )
                        }
                    } else {
                        // This is the fallback when there is no player: a centred 14.dp icon
                        // tinted with the neutral colour. It is decorative only, since
                        // contentDescription is null.
                        Icon(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .size(14.dp),
                            painter = painterResource(id = R.drawable.gh_predictor_ic_incorrect),
                            tint = Theme.colors.neutral.ui03,
                            contentDescription = null
                        )
                    }
                }
            )

            // The name and the points are shown only when a prediction exists, and the name falls
            // back to an empty string if player is null.
            if (prediction != null) {
                Text(
                    text = player?.shortName ?: "",
                    modifier = Modifier.padding(top = 12.dp),
                    style = Theme.typography.SM
                )
                if (earnedPoints) {
                    // Points come from the struct's own prediction data, defaulting to 0 when that
                    // data is absent, with pointsGroup as the point value.
                    Points(
                        points = predictionStruct.prediction?.data?.points ?: 0,
                        pointsValue = pointsGroup
                    )
                }
            }
        }
    }
}
