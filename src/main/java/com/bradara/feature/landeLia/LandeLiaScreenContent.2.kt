/*
 * Lays out the teams-following screen as a column: a colored header, an optional tab row, and a
 * horizontal pager with one LandeLiaPagerPage per page. The selected tab is kept in pageIndex,
 * which the tab row writes and the header click handler receives. The pager itself is driven by
 * pagerState, and the view model and incoming states are passed straight down to each page.
 */
package com.bradara.feature.landeLia

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavHostController

import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.header.GlobalHeaderWithColor
import com.bradara.feature.common.components.tabs.TabRowComponent
import com.bradara.feature.common.datamodels.competition.CompetitionType
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.PreferencesTeam
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel
import com.bradara.feature.landeLia.navigation.LandeLiaSubScreen

import com.bradara.euro2016.R

@Composable
internal fun LandeLiaScreenContent(
    bottomPadding: Dp,
    generalData: GeneralData,
    viewModel: LandeLiaViewModel,
    isSuggestionsHidden: Boolean,
    suggestedTeams: ArrayList<PreferencesTeam>,
    onBackClick: () -> Unit,
    navController: NavHostController,
    pageIndex: MutableIntState,
    pagerState: PagerState,
    followingState: State<Map<Gender, Boolean>>,
    suggestedState: State<UIState>,
    subScreen: LandeLiaSubScreen,
    notificationPermissionViewModel: INotificationPermissionViewModel,
    notificationsEnabled: Boolean,
) {
    // Bottom padding applies to the whole column, so the header, tabs and pager all sit above it.
    Column(modifier = Modifier.padding(bottom = bottomPadding)) {
        // The club-competition flag is read from the competition switcher on each recomposition.
        // The suggestions flag is the inverse of isSuggestionsHidden, and the suggested list is
        // copied into a read-only List. Header item clicks receive pageIndex and generalData so
        // the view model can act on the current tab.
        GlobalHeaderWithColor(
            title = stringResource(id = R.string.onboarding_following_clubs_section_teams_following),
            headerBackground = generalData.headerBackground,
            isClubCompetition = viewModel.competitionSwitcher.getSelectedCompetition().type == CompetitionType.CLUB,
            isSuggestionsVisible = !isSuggestionsHidden,
            suggested = suggestedTeams.toList(),
            onBackClick = onBackClick,
            onItemClick = remember(viewModel, navController, generalData) {
                { item -> viewModel.onHeaderItemClick(item, navController, pageIndex, generalData) }
            },
        )
        // The tab row is only shown when there is more than one tab to choose from
        if (generalData.tabs.size > 1) {
            // Tab clicks only write pageIndex.intValue; this function does not move pagerState.
            // The click lambda is remembered without keys, so it stays the one created on first
            // composition.
            TabRowComponent(
                modifier = Modifier.fillMaxWidth(),
                selectedIndex = pageIndex.intValue,
                tabs = generalData.tabs.map { ComposeStringBuilder(it.title) },
                onTabClick = remember { { index: Int -> pageIndex.intValue = index } },
            )
        }

        // notificationsEnabled becomes each page's showSuggested flag. Each page uses that flag
        // only inside its notification-request callback.
        HorizontalPager(
            state = pagerState,
        ) { index ->

            LandeLiaPagerPage(
                index = index,
                generalData = generalData,
                followingMapState = followingState,
                suggestedUiState = suggestedState,
                viewModel = viewModel,
                navController = navController,
                subScreen = subScreen,
                notificationPermissionViewModel = notificationPermissionViewModel,
                showSuggested = notificationsEnabled,
            )
        }
    }
}
