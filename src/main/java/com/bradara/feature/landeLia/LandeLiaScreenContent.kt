/*
 * Lays out the team screen: a toolbar whose actions go back, open team search or open the profile,
 * then a gender tab row, an optional divider and a pager with one page per tab. The caller owns
 * both genderPage, which the tab row reads and writes, and pagerState, which the pager reads and
 * swipes move; LandeLiaScreen's effects keep the two in step. Every page gets the same UI state
 * and renders it for its own tab's gender.
 */
package com.bradara.feature.landeLia

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.bradara.euro2016.R
import com.bradara.feature.common.components.paneka.toolbar.GlobalToolbar
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarAction
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarActionType
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel
import com.bradara.feature.landeLia.navigation.LandeLiaSubScreen
import com.bradara.feature.landeLia.navigation.navigateToSearchTeams

/**
 * Holds no state of its own; tab taps write genderPage, and all other state and callbacks come
 * from the caller.
 */
@Composable
fun LandeLiaScreenContent(
    genderPage: MutableIntState,
    generalData: GeneralData,
    viewModel: LandeLiaViewModel,
    permissionViewModel: INotificationPermissionViewModel,
    navController: NavHostController,
    isBottomNavigationAvailable: Boolean,
    isShowDivider: Boolean,
    pagerState: PagerState,
    followingList: UIState<LandeLiaState>,
    actionToolBarList: List<ToolbarAction>,
    onBackPressed: () -> Unit,
    landeLiaSubScreen: LandeLiaSubScreen
) {
    // The scaffold padding goes to the column, so the tabs sit below the toolbar.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            GlobalToolbar(
                title = stringResource(R.string.your_teams_title),
                list = actionToolBarList,
                // With bottom navigation the host keeps the status bar clear; otherwise the
                // status bar insets apply.
                modifier = if (isBottomNavigationAvailable) Modifier else Modifier.statusBarsPadding(),
                onActionTap = { action ->
                    when (action.actionType) {
                        ToolbarActionType.BACK -> onBackPressed()
                        // Adding teams opens the search on the gender of the page shown.
                        ToolbarActionType.ADD_FOLLOWING -> generalData.tabs.getOrNull(genderPage.intValue)?.let {
                            // Reached only when the page index has a tab; otherwise the tap does
                            // nothing.
                            navController.navigateToSearchTeams(it.gender)
                        }
                        // Action types not matched here are ignored.
                        ToolbarActionType.PROFILE -> viewModel.profileOpener.openProfile(null)
                        else -> Unit
                    }
                }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
        ) {
            // The highlight follows genderPage, so it moves as soon as a tab is tapped, before the
            // pager scroll ends.
            TabRow(selectedTabIndex = genderPage.intValue) {
                // A click only updates genderPage; LandeLiaScreen's effect scrolls the pager to
                // match.
                generalData.tabs.forEachIndexed { index, tab ->
                    Tab(
                        selected = genderPage.intValue == index,
                        onClick = { genderPage.intValue = index },
                        text = { Text(text = stringResource(tab.title)) }
                    )
                }
            }

            // LandeLiaScreen uses the same flag to leave out the Back action.
            if (isShowDivider) {
                HorizontalDivider()
            }

            // The page count comes from pagerState, so tabs[page] relies on it matching
            // generalData.tabs.size, as LandeLiaScreen sets it; a larger count would throw here.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize()
            ) { page ->
                LandeLiaStateContent(
                    navController = navController,
                    generalData = generalData,
                    gender = generalData.tabs[page].gender,
                    screen = landeLiaSubScreen,
                    state = followingList,
                    viewModel = viewModel,
                    permissionViewModel = permissionViewModel,
                )
            }
        }
    }
}
