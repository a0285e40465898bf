/*
 * Renders a league matchday stats section: a title above a horizontal pager of fixed-width cards
 * built from the ui model's card list. Each page looks up its card by index and picks a player
 * card or a team card from the card's subtype. The caller's two callbacks are passed down, so card
 * and player taps reach the code that owns the model.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.tooling.preview.Preview
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.model.LeagueMDStatsCardUiModel
import com.bradara.calmetra.ui.shared.theme.ucl.theme
import com.bradara.calmetra.ui.shared.theme.ucl.theme as uclTheme

@Composable
fun LeagueMDStats(
    uiModel: LeagueMatchDayStatsUiModel,
    onCardClick: (LeagueMDStatsCardUiModel) -> Unit = {},
    onAction: (String) -> Unit = {}
) {
    // The page count is read through a lambda, so the pager follows the current size of
    // cardUiModels; an empty list gives zero pages, and the page content is then never composed.
    val pagerState = rememberPagerState(pageCount = { uiModel.cardUiModels.size })
    Column(
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = uiModel.title,
            modifier = Modifier.padding(
                horizontal = 16.dp
            ),
            style = theme.typography.XLB.copy(
                color = uclTheme.colors.neutral.text01
            )
        )
        Spacer(modifier = Modifier.height(12.dp))
        // Each page is 320dp wide, with 12dp between pages and 16dp of side padding, so on a
        // screen wider than 348dp (16 + 320 + 12) part of the next card shows.
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            pageSize = PageSize.Fixed(320.dp),
            pageSpacing = 12.dp,
            verticalAlignment = Alignment.Top,
            ) { page ->
            when (val card = uiModel.cardUiModels[page]) { // Use the index to get the card
                is LeagueMDStatsCardUiModel.MDPlayersStatCardUiModel -> {
                    // Player cards send player taps to onAction, while team cards get only
                    // onCardClick, as their onExpand.
                    LeagueMDStatsPlayerCard(
                        data = card,
                        onCardClick = onCardClick,
                        onPlayerClick = onAction
                    )
                }

                is LeagueMDStatsCardUiModel.MDTeamStatCardUiModel -> {
                    LeagueMDStatsTeamCard(
                        data = card,
                        onExpand = onCardClick
                    )
                }
            }
        }
    }
}

/**
 * Two player cards and one team card give a three-page pager.
 */
@Preview
@Composable
fun PreviewLeagueMatchDayStats() {
    val leagueMDStatsUiModel = LeagueMatchDayStatsUiModel(
        title = "Matchday 4 stats",
        cardUiModels = listOf(
            MD_PLAYER_STATS_CARD_DATA,
            MD_PLAYER_STATS_CARD_DATA,
            TEAM_MD_LEAGUE_STATS_CARD_DATA
        )
    )

    LeagueMDStats(uiModel = leagueMDStatsUiModel)
}
