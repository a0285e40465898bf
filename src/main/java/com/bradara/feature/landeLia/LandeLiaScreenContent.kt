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
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavHostController
import com.bradara.euro2016.R
import com.bradara.feature.common.components.paneka.toolbar.UefaToolbar
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarAction
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel
import com.bradara.feature.landeLia.navigation.LandeLiaSubScreen

/**
 * Scaffold with toolbar, gender tabs and a pager with one page per tab, each page rendering the
 * shared state for its gender.
 */
@Composable
fun LandeLiaScreenContent(
    topContentPadding: Dp,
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
    lastAdded: Map<Gender, Boolean>,
    landeLiaSubScreen: LandeLiaSubScreen
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            UefaToolbar(
                title = stringResource(R.string.your_teams_title),
                actions = actionToolBarList,
                onNavIconClick = onBackPressed,
                modifier = Modifier
                    .then(
                        if (isBottomNavigationAvailable) {
                            // With bottom navigation the caller passes 0.dp. Otherwise status bar
                            // insets apply and topContentPadding is not used.
                            Modifier.padding(top = topContentPadding)
                        } else Modifier.statusBarsPadding()
                    )
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
        ) {
            // The index comes from genderPage, not the pager, so the highlight moves on click
            // before the pager finishes scrolling.
            TabRow(selectedTabIndex = genderPage.intValue) {
                // A click only updates genderPage; LandeLiaScreen's effect scrolls the pager to
                // match.
                generalData.tabs.forEachIndexed { index, tab ->
                    Tab(
                        selected = genderPage.intValue == index,
                        onClick = { genderPage.intValue = index },
                        text = { Text(text = tab.title) }
                    )
                }
            }

            if (isShowDivider) {
                HorizontalDivider()
            }

            // The pager's page count is tabs.size, so tabs[page] stays in range.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize()
            ) { page ->
                val tab = generalData.tabs[page]
                // Every page gets the same state; gender filtering happens inside.
                LandeLiaStateContent(
                    navController = navController,
                    emptyImage = tab.emptyImage,
                    errorImage = tab.errorImage,
                    title = tab.title,
                    gender = tab.gender,
                    isExpanded = lastAdded[tab.gender] == true,
                    screen = landeLiaSubScreen,
                    state = followingList,
                    dialogState = viewModel.bottomSheetDialogData,
                    permissionViewModel = permissionViewModel,
                    onTeamClick = { viewModel.onTeamClick(it) },
                    onFollowClick = LandeLiaTeamClickReference(viewModel),
                    onCollapse = LandeLiaGenderChangeReference(viewModel)
                )
            }
        }
    }
}
