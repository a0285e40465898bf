/*
 * Renders a fixed-height feature card for live fantasy points. Two values drive every branch:
 * whether the players list is empty and whether point calculation is in progress. They pick the
 * chip text and colour, the title and status styles, and the card body. An empty list shows a
 * remote empty-pitch image, while a non-empty list shows a horizontally scrolling row of player
 * items. The card and its button share one click callback.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.feature_card.FeatureCard
import com.bradara.calmetra.uclfantasy.framework.helper.compose.getTranslation
import com.bradara.calmetra.uclfantasy.framework.helper.compose.withPointsLabel
import com.bradara.calmetra.uclfantasy.framework.ui.common.rememberSafeAsyncImagePainter
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.BaseFeatureCard
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.ChipData
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.FeatureCardButton
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.PlayerItem
import com.bradara.calmetra.ui.shared.theme.ucl.theme as uclTheme

@Composable
fun LivePlayerCard(card: FeatureCard.LivePoints, onClick: () -> Unit) {
    val isNoLivePlayers = card.players.isEmpty()
    // The point-calculation colour applies only when calculation is running and there are players.
    // An empty list keeps support05 even while calculating. This colour is reused below for the
    // status text and for each player's points badge.
    val chipBgColor = if (card.isPointCalcInProgress && !isNoLivePlayers) colorResource(id = R.color.uclfantasy_point_calculation_color) else uclTheme.colors.support.support05
    val titleStr = "ghFantasyFootballTitle".getTranslation("Football Fantasy")
    // The branch order sets the precedence. The calculation message needs players, and an empty
    // list always shows the no-players message whatever the calculation flag is. Only otherwise
    // does the player-count message appear.
    val playersInActionStr = if (card.isPointCalcInProgress && !isNoLivePlayers) {
        "pointCalculationDesc".getTranslation("Your points are being calculated")
    } else if (isNoLivePlayers) {
        "ghLiveNoPlayers".getTranslation("None of your players are in action right now")
    } else {
        // The count placeholder is substituted after translation, with singular and plural keys
        // chosen by size. With the default text, three players give "3 players in action!".
        if (card.players.size == 1) {
            "ghPlayerInPlay".getTranslation("{{numOfPlayers}} player in action!").replace("{{numOfPlayers}}", "${card.players.size}")
        } else {
            "ghPlayersInPlay".getTranslation("{{numOfPlayers}} players in action!").replace("{{numOfPlayers}}", "${card.players.size}")
        }
    }
    val viewTeamStr = "ghViewTeam".getTranslation("View team")
    // With no players the chip reads the translated "Live". Otherwise it totals livePlayerPoint
    // across all players, so points of 6, -1 and 3 give 8 before withPointsLabel formats it.
    val liveChipText = if (isNoLivePlayers) {
        "ghLive".getTranslation("Live")
    } else {
        var livePlayerPoints = 0
        card.players.forEach { player -> livePlayerPoints += player.livePlayerPoint }
        livePlayerPoints.withPointsLabel()
    }
    BaseFeatureCard(
        modifier = Modifier.height(275.dp),
        chipData = ChipData(
            liveChipText,
            chipBgColor,
            colorResource(id = R.color.uclfantasy_text05)
        ),
        onClick = onClick
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp, bottom = 24.dp)
        ) {
            // Card body
            Text(
                text = titleStr,
                modifier = Modifier
                    .padding(horizontal = 20.dp),
                color = uclTheme.colors.neutral.text01,
                style = if (card.isPointCalcInProgress || isNoLivePlayers) uclTheme.typography.LM else uclTheme.typography.SM
            )
            Spacer(modifier = Modifier.height(2.dp))

            // Title and status swap emphasis. When calculating or empty, the title is LM and the
            // status is SR, coloured with chipBgColor only if players exist. In the normal live
            // state, the title drops to SM and the count line becomes LM.
            if (card.isPointCalcInProgress || isNoLivePlayers) {
                Text(
                    text = playersInActionStr,
                    modifier = Modifier
                        .padding(horizontal = 20.dp),
                    color = if (card.isPointCalcInProgress && !isNoLivePlayers) chipBgColor
                    else uclTheme.colors.neutral.text01,
                    style = uclTheme.typography.SR
                )
            } else {
                Text(
                    text = playersInActionStr,
                    modifier = Modifier
                        .padding(horizontal = 20.dp),
                    color = uclTheme.colors.neutral.text01,
                    style = uclTheme.typography.LM
                )
            }

            Spacer(modifier = Modifier.height(12.dp))

            if (isNoLivePlayers) {
                // The painter is remembered only inside the empty branch, so the image is
                // requested only when there are no players to list.
                val painter = rememberSafeAsyncImagePainter(card.noLivePlayerImageUrl)
                Image(
                    painter = painter,
                    contentDescription = "Empty pitch",
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(125.dp)
                        .padding(horizontal = 20.dp)
                        .align(Alignment.CenterHorizontally),
                    contentScale = ContentScale.FillHeight
                )
            } else {
                // The row is 125dp, the same height as the empty-pitch image, so the body takes
                // the same space inside the 275dp card in both states. Center arrangement centres
                // the items when they fit the width.
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(125.dp),
                    contentPadding = PaddingValues(horizontal = 12.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null displayName shows "-". A negative point total switches the badge to
                    // support04 with text01, while zero or more uses the chip colour with text05.
                    // The captain mark appears only when isCaptain equals 1.
                    items(items = card.players) { player ->
                        val displayName = player.displayName ?: "-"
                        val jerseyUrl = player.jerseyUrl
                        val pts = player.livePlayerPoint.withPointsLabel()
                        PlayerItem(
                            modifier = Modifier
                                .padding(horizontal = 8.dp),
                            jerseyUrl = jerseyUrl,
                            titleLabel = displayName,
                            subtitleLabel = pts,
                            subtitleColor = if (player.livePlayerPoint < 0) uclTheme.colors.neutral.text01 else uclTheme.colors.neutral.text05,
                            subtitleBackgroundColor = if (player.livePlayerPoint < 0) uclTheme.colors.support.support04 else chipBgColor,
                            isCaptain = player.isCaptain == 1
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(12.dp))

            // The button reuses the card's onClick, so tapping either the card or the button fires
            // the same callback.
            FeatureCardButton(label = viewTeamStr, onClick = onClick)
        }
    }
}

@Preview
@Composable
private fun PreviewLivePlayerCard() {
    // With five players in the list, the preview renders the player row and the summed points chip
    // rather than the empty-pitch image.
    val points = FeatureCard.LivePoints("", 0, listOf(getDummy(), getDummy(), getDummy(), getDummy(), getDummy()), false)
    LivePlayerCard(points) { }
}
