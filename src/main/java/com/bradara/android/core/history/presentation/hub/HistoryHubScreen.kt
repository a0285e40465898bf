/*
 * Shows the history hub: a collapsing toolbar with title, background image and back button sits
 * above a horizontal pager with one page per tab. HistoryHubScreen collects the view model's UI
 * state and keeps the pager and the selected tab index in step in both directions.
 * HistoryHubTabContent picks the screen drawn on each page and hands it the shared data built by
 * the view model.
 */
package com.bradara.android.core.history.presentation.hub

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.core.history.presentation.hub.finals.HistoryFinalsScreen
import com.bradara.android.core.history.presentation.hub.model.HistoryScreenGeneralData
import com.bradara.android.core.history.presentation.hub.model.HistoryTab
import com.bradara.android.core.history.presentation.hub.overview.HistoryOverviewScreen
import com.bradara.android.core.history.presentation.hub.seasons.HistorySeasonsScreen
import com.bradara.android.core.history.presentation.hub.videos.HistoryVideosScreen
import com.bradara.android.core.history.presentation.hub.winners.HistoryWinnersContent
import com.bradara.feature.common.components.appbar.ScrollableAppBar
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.panenka.compose.UefaTheme
import me.onebone.toolbar.AppBarConfig
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

@Composable
fun HistoryHubScreen(model: HistoryHubViewModel = hiltViewModel()) {
    val screenModel = model.uiState.collectAsStateWithLifecycle().value

    // The pager starts on the saved tab. Its page count follows the size of tabItems, so every
    // page index passed to tabItems[page] below is in range.
    val pagerState = rememberPagerState(
        initialPage = screenModel.selectedTabIndex,
        pageCount = { screenModel.tabItems.size },
    )

    // State to pager: when the view model changes the index, for example from a tab's selectTab
    // callback, the pager jumps to that page without animating.
    LaunchedEffect(screenModel.selectedTabIndex) {
        pagerState.scrollToPage(screenModel.selectedTabIndex)
    }

    // Pager to state: a swipe changes currentPage and is reported back. The check skips the call
    // when the change came from the scroll above, so no second selectTab or tracking event is
    // sent. On first composition both indices match, so nothing is called.
    LaunchedEffect(pagerState.currentPage) {
        if (screenModel.selectedTabIndex != pagerState.currentPage) {
            model.selectTab(tabIndex = pagerState.currentPage)
        }
    }

    // Everything below, including the divider colour read from the theme, is composed inside
    // provideTheme with the theme the view model built for the competition.
    provideTheme(model.generalData.theme) {
        val toolbarScaffoldState = rememberCollapsingToolbarScaffoldState()
        // With ExitUntilCollapsed, the toolbar shrinks as the body scrolls up and grows again only
        // once the body is back at its top. The same scaffold state drives the app bar's title
        // movement.
        CollapsingToolbarScaffold(
            modifier = Modifier,
            state = toolbarScaffoldState,
            scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
            appBarConfig = AppBarConfig.StandardConfig,
            toolbar = {
                // The background image, the title moving with the scroll and the back button.
                ScrollableAppBar(
                    state = toolbarScaffoldState,
                    title = stringResource(screenModel.title),
                    image = screenModel.backgroundResource,
                    showBack = true,
                    onBackPressed = { model.navigator.goBack() },
                )
            },
            body = {
                Column {
                    HorizontalDivider(
                        color = UefaTheme.colors.neutral.ui03,
                    )
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier.fillMaxWidth(),
                    ) { page ->
                        HistoryHubTabContent(
                            selectedTab = screenModel.tabItems[page],
                            competitionId = model.competitionId,
                            generalData = model.generalData,
                        )
                    }
                }
            },
        )
    }
}

/**
 * One page of the hub: the screen of the given tab, each with its own view model.
 */
@Composable
fun HistoryHubTabContent(
    selectedTab: HistoryTab,
    competitionId: String,
    generalData: HistoryScreenGeneralData,
) {
    when (selectedTab) {
        HistoryTab.OVERVIEW -> HistoryOverviewScreen(generalData)
        HistoryTab.SEASONS -> HistorySeasonsScreen(generalData)
        HistoryTab.WINNERS -> HistoryWinnersContent(generalData)
        HistoryTab.FINALS -> HistoryFinalsScreen(generalData)
        HistoryTab.VIDEOS -> HistoryVideosScreen(generalData)
    }
}
