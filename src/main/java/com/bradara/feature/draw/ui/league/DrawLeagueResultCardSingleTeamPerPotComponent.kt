package com.bradara.feature.draw.ui.league

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.BaseTeamDrawLeage
import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.DrawLeagueResultCardSingleTeamPerPotData
import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.drawTeamSlot
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel

@Composable
private fun SingleTeamPerPotSlot(
    modifier: Modifier,
    leage: BaseTeamDrawLeage?,
    name: String?,
    isBeingDrawn: Boolean,
    onTeamClick: (BaseTeamDrawLeage) -> Unit,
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
 * This is a full-width card that grows to its content height. All callbacks and
 * permissionViewModel are passed through unchanged.
 */
@Composable
fun SingleTeamPerPotCard(
    data: DrawLeagueResultCardSingleTeamPerPotData,
    onTeamClick: (BaseTeamDrawLeage) -> Unit,
    onFollowButtonClick: (BaseTeamDrawLeage) -> Unit,
    permissionViewModel: INotificationPermissionViewModel
) {
    Card(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        shape = RoundedCornerShape(UefaTheme.sizes.roundCorners.m),
        backgroundColor = UefaTheme.colors.elevation.elevation01,
    ) {
        // permissionViewModel is passed by position and so must stay the second argument.
        DrawLeagueResultCardSingleTeamPerPotLambda(
            data = data,
            permissionViewModel,
            onTeamClick = onTeamClick,
            onFollowButtonClick = onFollowButtonClick,
        )
    }
}
