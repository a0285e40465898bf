/*
 * Renders one fixed-height card for a secondary prediction slot, with a 64dp avatar area, a name
 * or placeholder line and a points row. The avatar area shows one of three states. If a prediction
 * exists and is not a draw, it shows the player photo with a status badge. If it is a draw, it
 * shows the no-goalscorer graphic. If there is no prediction yet, it shows an add-score circle.
 * Selection changes only the outline colour and the booster flag passed to Points. Taps go
 * straight to onClick, and no state is kept here.
 */
package com.bradara.calmetra.predictor.core.screens.predictions.match.advanced

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.model.MatchWithData
import com.bradara.calmetra.predictor.core.model.PredictionData
import com.bradara.calmetra.predictor.core.model.PredictionStruct
import com.bradara.calmetra.predictor.core.theme.custom
import com.bradara.calmetra.predictor.core.ui.NoGoalscorer
import com.bradara.calmetra.predictor.core.ui.PlayerStatus
import com.bradara.calmetra.predictor.core.ui.Points
import com.bradara.calmetra.predictor.core.ui.RemoteImage
import com.bradara.calmetra.predictor.core.ui.clickableThemed
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun SecondaryPlayer(
    match: MatchWithData,
    item: PredictionStruct,
    isSelected: Boolean,
    onClick: () -> Unit,
) {

    // Each link in the chain is a safe call, so a missing prediction, data or inner prediction
    // gives null here instead of throwing. That null is then compared to the draw value as it is.
    val isDraw = item.prediction?.data?.prediction?.value ==
            PredictionData.DataValue.DRAW.value

    // The height is fixed at 158dp, so cards in a row stay aligned whichever avatar state or text
    // length they show.
    Column (
        modifier = Modifier
            .fillMaxWidth()
            .height(158.dp)
            .clip(Theme.shapes.s)
            .background(color = Theme.colors.neutral.ui00)
            .border(
                width = 2.dp,
                color = if (isSelected) Theme.colors.custom().booster else Color.Unspecified,
                shape = Theme.shapes.s
            )
            .clickableThemed { onClick() },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 64dp size matches the NoGoalscorer size below, so the draw and player states take
        // the same space. Both badges are offset past this box's edges.
        Box (
            modifier = Modifier
                .size(64.dp),
            contentAlignment = Alignment.Center
        ) {
            // AVATAR
            item.prediction?.apply {
                // Inside apply, the receiver is the prediction. A draw has no scorer, so it gets
                // the no-goalscorer graphic instead of a photo.
                if (!isDraw) {
                    val remoteImageShape = CircleShape
                    val player = this.player

                    // The URL is null when there is no player or the player has no image.
                    // Otherwise the medium-size image is used.
                    val imageUrl = if (player != null && player.image != null) {
                        player.image?.medium
                    } else null

                    RemoteImage(
                        url = imageUrl,
                        modifier = Modifier
                            .matchParentSize()
                            .border(2.dp, Theme.colors.neutral.ui03, remoteImageShape)
                            .clip(remoteImageShape),
                    )

                    // The player is passed even when null. The negative offset pushes the badge
                    // slightly outside the circle's bottom-left edge.
                    PlayerStatus(
                        player = player,
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .offset((-6).dp, (-2).dp)
                    )
                } else {
                    // The size is a plain number here, kept equal to the 64dp box.
                    NoGoalscorer(
                        size = 64,
                    )
                }

                // SCORE
                Box (
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .offset(6.dp, (-2).dp)
                        .size(20.dp)
                        .background(
                            color = Color.White,
                            shape = CircleShape
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // ADDING SCORE (PENCIL)
                    val iconPencil = painterResource(R.drawable.gh_predictor_ic_edit)
                    // The pencil badge appears for every existing prediction, draws included, to
                    // show it can be edited.
                    val iconPencilColor = Theme.colors.base.interactionCompl

                    Icon(
                        modifier = Modifier
                            .size(12.dp),
                        painter = iconPencil,
                        contentDescription = null,
                        tint = iconPencilColor
                    )
                }
            } ?: run {
                // ADDING SCORE (ADD)
                Box (
                    modifier = Modifier
                        .matchParentSize()
                        .border(
                            width = 2.dp,
                            color = Theme.colors.neutral.ui03,
                            shape = CircleShape
                        )
                        .clip(CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    // This branch runs only when item.prediction is null. apply returns its
                    // non-null receiver, so the elvis fallback never fires after the branch above.
                    Icon(
                        modifier = Modifier
                            .size(18.dp),
                        painter = painterResource(R.drawable.gh_predictor_ic_add_score),
                        contentDescription = null
                    )
                }
            }
        }

        // The spacer separates the avatar, including its overflowing badges, from the name line.
        // When there is no player name, the text falls back to a no-scorer string for draws and a
        // select-player prompt otherwise.
        Spacer(Modifier.size(10.dp))

        // SCORER SURNAME OR PLACEHOLDER
        Text(
            text = item.prediction?.player?.shortName ?: stringResource(
                if (isDraw) R.string.gh_predictor_secondary_no_scorer else R.string.gh_predictor_match_events_select_player
            ),
            style = Theme.typography.SM
        )

        // A null maxPoints for the slot type is shown as 0. The booster flag follows the selection
        // state.
        Points(
            match = match,
            pointsValue = item.type.type.maxPoints ?: 0,
            booster = isSelected
        )
    }
}
