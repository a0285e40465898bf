/*
 * Renders the home team's header row in a lineup. The club logo sits at the leading edge, followed
 * by the club name and, when one is produced, the first coach's formatted line, all start-aligned.
 * Tapping the padded row calls the model's onTeamClicked with the team id and competition id. The
 * layout mirrors AwayLineupCoachComponent with the order and alignment reversed.
 */
package com.bradara.feature.lineups.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.bradara.feature.common.datamodels.lineup.LineupTeamDataModel
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.lineups.components.utils.LineupStringUtils

@Composable
fun HomeLineupCoachComponent(teamViewModel: LineupTeamDataModel, competitionId: String) {
    val clubName = teamViewModel.name()
    // Only the first coach is considered. A null result from formatRoleAndName omits the dimmed
    // second line.
    val coach = LineupStringUtils.formatRoleAndName(teamViewModel.coaches().firstOrNull())

    // Remembered per model and competition, so recompositions keep one lambda instance. A null
    // id() is sent as an empty string.
    val onAction = remember (teamViewModel, competitionId) {
        { teamViewModel.onTeamClicked(teamViewModel.id().orEmpty(), competitionId) }
    }

    val boxModifier =
        Modifier
            .fillMaxWidth(1f)
            .background(UefaTheme.colors.elevation.elevation01, RectangleShape)
            .padding(horizontal = UefaTheme.sizes.spacing.m, vertical = UefaTheme.sizes.spacing.xs)
            .clickable(onClick = onAction)

    Row(
        modifier = boxModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(data = teamViewModel.getClubLogoUrl(teamViewModel, competitionId))
                    .apply(block = fun ImageRequest.Builder.() {
                        // Disables Coil hardware bitmaps, keeping the decoded logo in a software
                        // bitmap.
                        allowHardware(false)
                    }).build()
            ),
            contentDescription = "",
            modifier = Modifier.size(UefaTheme.sizes.spacing.xl),
        )

        Spacer(modifier = Modifier.width(10.dp))

        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                text = clubName,
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.m_130_SystemSemi,
            )

            coach?.let {
                Text(
                    text = it,
                    color = UefaTheme.colors.neutral.text01.copy(alpha = 0.6f),
                    style = UefaTheme.typography.m_130_SystemSemi,
                )
            }
        }

    }
}
