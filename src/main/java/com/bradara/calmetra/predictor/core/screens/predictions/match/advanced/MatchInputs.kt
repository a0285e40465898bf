/*
 * Renders one match row: the home team, then a column holding two score boxes for the user's
 * predicted home and away goals above the match score, then the away team. Both boxes use the same
 * enabled flag and call the same openPrediction callback, so tapping either box opens one shared
 * prediction flow instead of editing only that side. ScoreInput decides for each box whether to
 * show an add icon, the predicted number or a dash. It also picks a border color from the enabled
 * state unless the caller passes one.
 */
package com.bradara.calmetra.predictor.core.screens.predictions.match.advanced

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.model.MatchWithData
import com.bradara.calmetra.predictor.core.model.PredictedData
import com.bradara.calmetra.predictor.core.screens.predictions.MatchScore
import com.bradara.calmetra.predictor.core.screens.predictions.MatchTeam
import com.bradara.calmetra.predictor.core.theme.custom
import com.bradara.calmetra.predictor.core.ui.clickableThemed
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * When predicted is null, both boxes get a null score: enabled boxes then show the add icon and
 * disabled boxes show a dash.
 */
@Composable
fun MatchInputs(
    match: MatchWithData,
    predicted: PredictedData?,
    isEnabled: Boolean,
    openPrediction: () -> Unit,
) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        MatchTeam(match.homeTeam, size = 52)

        Column(
            modifier = Modifier.padding(vertical = 4.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {

                // The home box is placed before the away box so each score sits on the same side
                // as its team.
                ScoreInput(
                    score = predicted?.homeTeamScore,
                    isEnabled = isEnabled,
                    onClick = openPrediction
                )

                ScoreInput(
                    score = predicted?.awayTeamScore,
                    isEnabled = isEnabled,
                    onClick = openPrediction
                )
            }

            MatchScore(match = match)
        }

        MatchTeam(match.awayTeam, size = 52)

    }


}


@Composable
fun ScoreInput(
    score: Int?,
    isEnabled: Boolean,
    bgColor: Color = Theme.colors.custom().bgCardHighlight01,
    borderColor: Color = Color.Unspecified,
    onClick: (() -> Unit)? = null,
) {

    val shape = Theme.shapes.m

    // Color.Unspecified marks "no override". A caller-given color is used whatever isEnabled is;
    // otherwise enabled boxes get the interaction color and disabled ones get neutral ui03.
    val border = if (borderColor == Color.Unspecified) {
        if (isEnabled) Theme.colors.base.interaction else Theme.colors.neutral.ui03
    } else {
        borderColor
    }

    // Clip comes first so the rectangular background drawn later is cut to the theme shape, and
    // the 2dp border then follows that same shape.
    Box(
        modifier = Modifier
            .clip(shape)
            .clickableThemed(
                enabled = isEnabled,
                onClick = onClick
            )
            .size(44.dp)
            .background(bgColor, shape = RectangleShape)
            .border(2.dp, border, shape),
        contentAlignment = Alignment.Center
    ) {
        // There are three cases: null and enabled shows the add icon, null and disabled shows a
        // grey dash, and any non-null score, such as 2, shows "2" in the default text color
        // whether enabled or not.
        if (score == null && isEnabled) {
            Icon(
                painter = painterResource(R.drawable.gh_predictor_ic_add_score),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = Theme.colors.neutral.text01
            )
        } else {
            Text(
                text = "${score ?: "-"}",
                style = TextStyle(
                    color = if (score == null) Theme.colors.neutral.ui03 else Color.Unspecified,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = (-0.25).sp,
                    lineHeight = 1.3.em
                ),
            )
        }
    }
}
