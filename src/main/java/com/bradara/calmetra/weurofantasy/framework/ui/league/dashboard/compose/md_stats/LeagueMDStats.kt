/*
 * Renders a league's matchday stats section: a padded title above a horizontally paged row of
 * fixed-width cards, one page per entry in the UI model's card list. Each page checks the card's
 * subtype and draws either a player card or a team card. The view-all callback goes to both card
 * kinds, and the player-click callback goes only to player cards.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.league.dashboard.compose.md_stats

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bradara.feature.common.datamodels.general.ColorTokens
import com.bradara.calmetra.ui.shared.theme.weuro.theme
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.model.LeagueMDStatsCardUiModel

/**
 * Both callbacks default to no-ops, so callers such as the preview may leave them out.
 */
@Composable
fun LeagueMDStats(
    uiModel: LeagueMatchDayStatsUiModel,
    viewAll: (LeagueMDStatsCardUiModel) -> Unit = {},
    playerClick: (String) -> Unit = {}
) {
    // The page count comes from the same card list that is indexed below, so every page index
    // stays in range, and an empty list gives a pager with no pages.
    val state = rememberPagerState { uiModel.cardUiModels.size }

    Column {
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = uiModel.title,
            style = theme.typography.XLB.copy(color = ColorTokens.titleColor()),
        )
        Spacer(modifier = Modifier.height(12.dp))
        // Pages are a fixed 320dp wide with 12dp between them and 16dp padding at each side,
        // matching the title's inset.
        HorizontalPager(
            state = state,
            contentPadding = PaddingValues(horizontal = 16.dp),
            pageSize = PageSize.Fixed(320.dp),
            pageSpacing = 12.dp
        ) { page ->
            when (val card = uiModel.cardUiModels[page]) {
                is LeagueMDStatsCardUiModel.MDPlayersStatCardUiModel -> LeagueMDStatsPlayerCard(
                    model = card,
                    viewAll = viewAll,
                    playerClick = playerClick
                )

                is LeagueMDStatsCardUiModel.MDTeamStatCardUiModel -> LeagueMDStatsTeamCard(
                    model = card,
                    viewAll = viewAll,
                )
            }
        }

    }
}

/**
 * Sample with three cards, two of them the same player card, so paging can be checked across both
 * card types.
 */
@Preview
@Composable
fun PreviewLeagueMatchDayStats() {
    LeagueMDStats(
        LeagueMatchDayStatsUiModel(
            title = "Matchday 4 stats",
            cardUiModels = listOf(
                MD_PLAYER_STATS_CARD_DATA,
                MD_PLAYER_STATS_CARD_DATA,
                TEAM_MD_LEAGUE_STATS_CARD_DATA
            )
        )
    )
}
