/*
 * Renders the away team's header row in a lineup. It shows the club name and, when one is
 * produced, the first coach's formatted line, right-aligned next to the club logo at the row's
 * trailing edge. The whole row is one click target that passes the team id and competition id to
 * the model's onTeamClicked. The layout mirrors HomeLineupCoachComponent, with the text placed
 * before the logo instead of after it.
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.bradara.feature.common.datamodels.lineup.LineupTeamDataModel
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.lineups.components.utils.LineupStringUtils

@Composable
fun AwayLineupCoachComponent(teamViewModel: LineupTeamDataModel, competitionId: String) {
    val clubName = teamViewModel.name()
    // Only the first entry of coaches() is shown. formatRoleAndName yields a nullable string, and
    // a null result drops the second text line below.
    val coach = LineupStringUtils.formatRoleAndName(teamViewModel.coaches().firstOrNull())

    // Keyed on both inputs, so the same click lambda is reused across recompositions and replaced
    // only when the model or competition changes. A null id is passed on as an empty string.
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
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                text = clubName,
                color = UefaTheme.colors.neutral.text01,
                textAlign = TextAlign.End,
                style = UefaTheme.typography.m_130_SystemSemi,
            )

            coach?.let {
                Text(
                    text = it,
                    color = UefaTheme.colors.neutral.text01.copy(alpha = 0.6f),
                    textAlign = TextAlign.End,
                    style = UefaTheme.typography.m_130_SystemSemi,
                )
            }
        }

        Spacer(modifier = Modifier.width(10.dp))

        Image(
            painter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(data = teamViewModel.getClubLogoUrl(teamViewModel, competitionId))
                    .apply(block = fun ImageRequest.Builder.() {
                        allowHardware(false)
                    }).build()
            ),
            contentDescription = "",
            modifier = Modifier.size(UefaTheme.sizes.spacing.xl),
        )
    }
}
