/*
 * Renders a matchday league stats card that lists teams with their logo, name and player count.
 * LeagueMDStatsTeamCard builds the card in this order: a header whose view-all action passes the
 * whole model back through onExpand, a divider, a list area filled from
 * data.getTeamsToBeDisplayed() with one LeagueStatTeamItemRow per item, an inset divider and an
 * optional indicator label. Each row loads its logo asynchronously and falls back to a bundled
 * drawable. TEAM_MD_LEAGUE_STATS_CARD_DATA is sample data that the preview renders.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.framework.ui.common.rememberSafeAsyncImagePainter
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.common.LeagueStatCardHeader
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.common.LeagueStatCardIndicatorLabel
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.model.LeagueMDStatsCardUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.model.TeamLeagueStatsItem
import com.bradara.calmetra.ui.shared.theme.ucl.theme
import com.bradara.calmetra.ui.shared.theme.ucl.theme as uclTheme

/**
 * Sample model with exactly four teams, so the header of a card built from it hides its view-all
 * link, which needs more than four.
 */
val TEAM_MD_LEAGUE_STATS_CARD_DATA = LeagueMDStatsCardUiModel.MDTeamStatCardUiModel(
    title = "Most popular teams",
    bottomIndicatorLabel = "Total number of players by team",
    teams = listOf(
        TeamLeagueStatsItem("https://images.example/imgml/flags/240x240/ENG.png","England",7412),
        TeamLeagueStatsItem("https://images.example/imgml/flags/240x240/ITA.png","Italy",7412),
        TeamLeagueStatsItem("https://images.example/imgml/flags/240x240/PAR.png","Paris",7412),
        TeamLeagueStatsItem("https://images.example/imgml/flags/240x240/PAR.png","Paris",7412)
    ),
    ""
)

/**
 * The caller decides what expanding means, and the default onExpand does nothing, so without one
 * the view-all click has no effect.
 */
@Composable
fun LeagueMDStatsTeamCard(
    modifier: Modifier = Modifier,
    data: LeagueMDStatsCardUiModel.MDTeamStatCardUiModel,
    onExpand: (LeagueMDStatsCardUiModel.MDTeamStatCardUiModel) -> Unit = {}
) {
    Card(
        modifier = modifier,
        shape = theme.shapes.l,
        colors = CardDefaults.cardColors(
            containerColor = theme.colors.elevation.elevation01
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,

            ) {
            // View-all shows only when there are more than four teams: five teams show it and four
            // hide it. The click passes the whole data, not only the teams on screen.
            LeagueStatCardHeader(
                title = data.title,
                showViewAll = data.teams.size > 4,
                viewAllClick = { onExpand(data) }
            )
            HorizontalDivider(color = theme.colors.neutral.ui01)
            // The 246dp minimum keeps the card height steady when there are few rows. Four rows of
            // 60dp make 240dp, so the area still grows to 246dp.
            Column(
                modifier = Modifier
                    .heightIn(min = 246.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                data.getTeamsToBeDisplayed().forEach { teamItem ->
                    LeagueStatTeamItemRow(teamItem)
                }
            }
            // Unlike the full-width divider under the header, this one is inset 16dp on each side
            // to line up with the row content.
            HorizontalDivider(
                color =theme.colors.neutral.ui01,
                modifier = Modifier.padding(horizontal = 16.dp),
            )
            // The label is drawn only when its text is non-null, and its colour comes from
            // bottomIndicatorColor on the same model.
            if (data.bottomIndicatorLabel != null) {
                LeagueStatCardIndicatorLabel(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    colorRes = data.bottomIndicatorColor,
                    label = data.bottomIndicatorLabel
                )
            }
        }
    }
}

/**
 * One fixed 60dp row with 16dp side padding, holding logo, name and count inside a single weighted
 * inner row.
 */
@Composable
fun LeagueStatTeamItemRow(teamLeagueStatsItem: TeamLeagueStatsItem) {
    Row(
        modifier = Modifier
            .height(60.dp)
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // As the only weighted child of the outer row, this row takes all the width left after
        // padding, whatever the 0.6 value.
        Row(
            modifier = Modifier
                .weight(0.6f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The same dummy drawable shows while the URL loads and when loading fails, so a team
            // always gets a 36dp circular image.
            Image(
                painter = rememberSafeAsyncImagePainter(
                    model = teamLeagueStatsItem.teamLogoUrl,
                    placeholder = painterResource(R.drawable.uclfantasy_dummy_team_pic),
                    error = painterResource(R.drawable.uclfantasy_dummy_team_pic)
                ),
                contentDescription = "Team logo",
                modifier = Modifier
                    .size(36.dp)
                    .clip(CircleShape),
            )
            // An empty Spacer with 8dp padding on every side measures 16dp, which gives the gap
            // between logo and name.
            Spacer(modifier = Modifier.padding(8.dp))
            Text(
                text = teamLeagueStatsItem.teamName,
                modifier = Modifier.weight(1f),
                style = uclTheme.typography.MB.copy(
                    color = uclTheme.colors.neutral.text01
                )
            )
            // The name and this spacer both have weight 1, so they split the leftover width evenly
            // and push the count to the end.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = teamLeagueStatsItem.playerCount.toString(),
                style = uclTheme.typography.MB.copy(
                    color = uclTheme.colors.neutral.text01
                )
            )
        }
    }
}

/**
 * Renders the card with the sample data and the default no-op onExpand.
 */
@Preview
@Composable
fun PreviewTeamMDLeagueStatsCard() {
    LeagueMDStatsTeamCard(
        data = TEAM_MD_LEAGUE_STATS_CARD_DATA
    )
}
