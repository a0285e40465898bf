/*
 * Renders one tappable fixture card with the home crest, the two predicted scores, the away crest,
 * and a points row underneath. Selection changes two things together: the card gets a 2 dp
 * booster-coloured border, and the score inputs lose their grey ui03 border. Tapping anywhere on
 * the card calls onClick, so the caller keeps track of which card is selected and passes it back
 * in as isSelected. Scores are read from the nested prediction inside item. Points are drawn from
 * the match together with the prediction type's maxPoints.
 */
package com.bradara.calmetra.predictor.core.screens.predictions.match.advanced

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.predictor.core.model.MatchWithData
import com.bradara.calmetra.predictor.core.model.PredictionStruct
import com.bradara.calmetra.predictor.core.theme.custom
import com.bradara.calmetra.predictor.core.ui.RemoteImage
import com.bradara.calmetra.predictor.core.ui.Points
import com.bradara.calmetra.predictor.core.ui.clickableThemed
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun SecondaryFixture(
    match: MatchWithData,
    item: PredictionStruct,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // The card is fixed at 158 dp wide. Clip comes before background, so the fill is cut to
    // Theme.shapes.s. The border is drawn with that same shape, keeping the outline aligned with
    // the clipped corners.
    Column(
        modifier = Modifier
            .width(158.dp)
            .clip(Theme.shapes.s)
            .background(Theme.colors.neutral.ui00, RectangleShape)
            .border(
                width = 2.dp,
                color = when {
                    // An unselected card still gets a border of the same width and shape, but its
                    // colour is Color.Unspecified.
                    isSelected -> Theme.colors.custom().booster
                    else -> Color.Unspecified
                },
                shape = Theme.shapes.s
            )
            .clickableThemed(onClick = onClick),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, end = 8.dp, top = 4.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // If homeTeam or its image is null, a null url is passed to RemoteImage.
            RemoteImage(
                url = match.homeTeam?.image?.medium,
                modifier = Modifier
                    .size(52.dp)
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // If any step of the item.prediction?.data?.prediction chain is null, ScoreInput
                // receives null. Both inputs are always enabled, whatever the selection state.
                ScoreInput(
                    item.prediction?.data?.prediction?.homeTeamScore,
                    isEnabled = true,
                    borderColor = if (isSelected) Color.Unspecified else Theme.colors.neutral.ui03
                )
                ScoreInput(
                    item.prediction?.data?.prediction?.awayTeamScore,
                    isEnabled = true,
                    borderColor = if (isSelected) Color.Unspecified else Theme.colors.neutral.ui03
                )
            }

            RemoteImage(
                url = match.awayTeam?.image?.medium,
                modifier = Modifier
                    .size(52.dp)
            )
        }
        // A null maxPoints on the prediction type becomes 0 before it reaches Points.
        Points(
            match,
            item.type.type.maxPoints ?: 0,
            isSelected,
        )
    }
}
