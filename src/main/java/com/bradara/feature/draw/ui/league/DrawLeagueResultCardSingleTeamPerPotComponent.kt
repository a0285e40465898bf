package com.bradara.feature.draw.ui.league

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.BaseTeamDrawLeage
import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.DrawLeagueResultCardSingleTeamPerPotData
import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.LeagueDrawTeam
import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.drawTeamSlot
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel

@Composable
private fun SingleTeamPerPotSlot(
    modifier: Modifier,
    leage: BaseTeamDrawLeage?,
    name: String?,
    isBeingDrawn: Boolean,
    onTeamClick: (LeagueDrawTeam) -> Unit,
    index : Int
) {
    // Both leage and name are required. If either is null, nothing is drawn, and the Spacer does
    // not take the passed modifier.
    if (leage != null && name != null) {
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The team slot spans the column width, while the name below only wraps its own text.
            drawTeamSlot(
                Modifier.fillMaxWidth(),
                leage,
                leage.playingField,
                index,
                isBeingDrawn,
                onTeamClick
            )

            Text(
                text = name,
                modifier = Modifier.wrapContentWidth(),
                color = UefaTheme.colors.neutral.text02,
                textAlign = TextAlign.Center,
                style = UefaTheme.typography.xs_130_System
            )
        }
    } else {
        // Empty slot when there is no team or name to show
        Spacer(modifier = Modifier)
    }
}

/**
 * This is a full-width card that grows to its content height: the drawn team's header row, then
 * one slot a pot (the opponent drawn from it, or its placeholder, over the pot's name), side by
 * side. Teams are named to the callbacks by their id, as in DrawLeagueResultCardTwoTeamsPerPot.
 * The card's body class (DrawLeagueResultCardSingleTeamPerPotLambda) stands nowhere; the body is
 * written after the two-teams card's, each slot's animation 300 ms after the one before.
 */
@Composable
fun SingleTeamPerPotCard(
    data: DrawLeagueResultCardSingleTeamPerPotData,
    onTeamClick: (String) -> Unit,
    onFollowButtonClick: (String) -> Unit,
    permissionViewModel: INotificationPermissionViewModel
) {
    Card(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        shape = RoundedCornerShape(UefaTheme.sizes.roundCorners.m),
        backgroundColor = UefaTheme.colors.elevation.elevation01,
    ) {
        Column {
            DrawLeagueCardHeaderRow(
                data.mainTeam,
                data.isBeingDrawn,
                permissionViewModel,
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(UefaTheme.sizes.spacing.m),
                onTeamClick,
                onFollowButtonClick,
            )
            Divider(color = UefaTheme.colors.neutral.ui03)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(UefaTheme.sizes.spacing.m),
            ) {
                data.listOfOpponemts.forEachIndexed { index, potAndTeam ->
                    SingleTeamPerPotSlot(
                        Modifier.weight(1f),
                        potAndTeam.team,
                        potAndTeam.potName,
                        data.isBeingDrawn,
                        { onTeamClick(it.teamId) },
                        index * 300,
                    )
                }
            }
        }
    }
}
