package com.bradara.feature.draw.ui.league

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.BaseTeamDrawLeage
import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.DrawLeagueResultCardTwoTeamsPerPotData
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel

/**
 * This is the same card shell as SingleTeamPerPotCard, holding the two-teams-per-pot content.
 */
@Composable
fun DrawLeagueResultCardTwoTeamsPerPot(
    data: DrawLeagueResultCardTwoTeamsPerPotData,
    permissionViewModel: INotificationPermissionViewModel,
    onTeamClick: (BaseTeamDrawLeage) -> Unit,
    onFollowButtonClick: (BaseTeamDrawLeage) -> Unit,
) {
    Card(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        shape = RoundedCornerShape(UefaTheme.sizes.roundCorners.m),
        backgroundColor = UefaTheme.colors.elevation.elevation01,
    ) {
        // permissionViewModel is passed by position here, so it must stay second.
        DrawLeagueResultCardTwoTeamsPerPotLambda(
            data = data,
            permissionViewModel,
            onTeamClick = onTeamClick,
            onFollowButtonClick = onFollowButtonClick
        )
    }
}
