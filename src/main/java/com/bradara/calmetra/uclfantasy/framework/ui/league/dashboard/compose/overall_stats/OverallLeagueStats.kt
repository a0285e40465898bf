/*
 * Renders a titled, horizontally swipeable row of league stat cards from an
 * OverallLeagueStatsUiModel. The title sits above a HorizontalPager whose page count comes from
 * the model's card list. Each page index picks the card at that position and chooses a composable
 * by the card's subtype. The click callback reaches only top-performer cards; match-day record
 * cards get none.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.overall_stats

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
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.overall_stats.model.OverallStatsCardUiModel
import com.bradara.calmetra.ui.shared.theme.ucl.theme
import com.bradara.calmetra.ui.shared.theme.ucl.theme as uclTheme

/**
 * Used both as the title's start inset and as the pager's side padding, so the first card lines up
 * with the title text.
 */
private const val TITLE_PADDING = 16f
/**
 * Shared by the gap below the title and the gap between pages.
 */
private const val SPACING = 12f
private const val MAX_PAGE_WIDTH = 320f

@Composable
fun OverallLeagueStats(
    uiModel: OverallLeagueStatsUiModel,
    onLambda: (String) -> Unit = {}
) {

    // Page count is a lambda over uiModel.cards.size, so an empty list gives zero pages while the
    // title still shows.
    val pagerState =
        rememberPagerState(pageCount = { uiModel.cards.size })

    Column {
        Text(
            text = uiModel.title,
            modifier = Modifier.padding(start = TITLE_PADDING.dp),
            style = theme.typography.XLB.copy(
                color = uclTheme.colors.neutral.text01
            )
        )
        Spacer(modifier = Modifier.height(SPACING.dp))
        // Page width follows screen width: a 411 dp screen gives 320 dp pages, while a 300 dp
        // screen gives 300 dp pages.
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(horizontal = TITLE_PADDING.dp),
            // Pages are capped at MAX_PAGE_WIDTH, otherwise they take the full screen width
            pageSize = if (LocalConfiguration.current.screenWidthDp > MAX_PAGE_WIDTH)
                androidx.compose.foundation.pager.PageSize.Fixed(MAX_PAGE_WIDTH.dp) else {
                androidx.compose.foundation.pager.PageSize.Fixed(
                    LocalConfiguration.current.screenWidthDp.dp
                )
            },
            pageSpacing = SPACING.dp,
            pageContent = { page ->
                val cardUiModel = uiModel.cards[page]
                when (cardUiModel) {
                    is OverallStatsCardUiModel.TopPerformerStatsCardUiModel -> {
                        // Only this card kind receives onLambda, whose default is a no-op.
                        TopPerformerStatsCard(cardUiModel, onLambda)
                    }

                    is OverallStatsCardUiModel.MatchDayRecordCard -> {
                        MDRecordCard(cardUiModel)
                    }
                }
            }
        )
    }
}

@Preview
@Composable
fun PreviewOverallLeagueStats() {
    OverallLeagueStats(
        uiModel = OverallLeagueStatsUiModel(
            title = "Overall stats",
            cards = listOf(
                TopPerformerStatsCardDummyData,
                MatchDayRecordCardDummyData
            )
        )
    )
}
