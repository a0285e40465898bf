/*
 * Renders the simulator from the view model's state flow: a toolbar with a segmented picker laid
 * over it, then a page chosen by the UI state. Error and loading states show fixed pages, while
 * success passes the data and view-model callbacks to the results sheet. The sheet's content is
 * the table or the bracket, depending on a tab index held locally. The view model's release is
 * tied to leaving composition, and in this screen only the toolbar's share tap calls initialize.
 */
package com.bradara.feature.simulator.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.core.component.ui.compose.switcher.SegmentedPickerComponent
import com.bradara.euro2016.R
import com.bradara.feature.common.components.paneka.toolbar.GlobalToolbar
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarAction
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarActionType
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarType
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.simulator.compose.ErrorPageContent
import com.bradara.feature.simulator.compose.LoadingPageContent
import com.bradara.feature.simulator.compose.panel.SimulatorBracketPageContent
import com.bradara.feature.simulator.compose.panel.SimulatorContentSection
import com.bradara.feature.simulator.compose.panel.SimulatorPageContent

/**
 * The simulator: a toolbar with back and share, a picker between the table and the bracket, and
 * the results sheet over the picked page.
 */
@Composable
fun SimulatorScreen(
    theme: Theme,
    uiResources: UefaUiResourcesProvider<CoreUiResources>,
    vm: ISimulatorScreenViewModel,
) {
    // Collection pauses while the lifecycle owner is below started; the last value is kept, and
    // each new emission recomposes the screen.
    val uiState by vm.state.collectAsStateWithLifecycle()
    // Captured in composable scope because the toolbar's tap lambda runs outside composition and
    // cannot read LocalContext there.
    val context = LocalContext.current
    // Starts at tab 0, the table; survives recomposition but not recreation.
    val selectedTabIndex = remember { mutableIntStateOf(0) }
    // Keyed on vm, so a new view model instance disposes the old effect and calls release on the
    // previous one; leaving composition also calls release, while starting the effect does
    // nothing.
    DisposableEffect(vm) { SimulatorScreenDisposable(vm) }

    // UefaTheme values are read only inside this block, after the given theme is provided.
    provideTheme(theme) {
        // Read once and reused for the column and for every page, so the screen and its pages
        // share one background.
        val backgroundColor = UefaTheme.colors.elevation.background
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = backgroundColor, shape = RectangleShape),
        ) {
            // This Box takes the toolbar's size, so the picker overlays the toolbar instead of
            // adding height.
            Box {
                // Only back and share do anything; every other toolbar action is ignored.
                GlobalToolbar(
                    type = ToolbarType.REGULAR_TOOLBAR,
                    list = listOf(ToolbarAction.Icon.Share),
                    onActionTap = { action ->
                        when (action.actionType) {
                            // A back tap triggers refresh here, not navigation.
                            ToolbarActionType.BACK -> vm.refresh()
                            // A share tap passes the captured context to initialize.
                            ToolbarActionType.SHARE -> vm.initialize(context)
                            else -> {}
                        }
                    },
                )
                // matchParentSize sizes this Box to the toolbar without affecting how the outer
                // Box is measured; the bottom padding lifts the picker off the toolbar's lower
                // edge.
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .padding(bottom = UefaTheme.sizes.spacing.m),
                    contentAlignment = Alignment.BottomCenter,
                ) {
                    // The tab state is set before the view model is told, so the page follows at
                    // once.
                    SegmentedPickerComponent(
                        options = listOf(
                            stringResource(id = R.string.simulator_table_title),
                            stringResource(id = R.string.simulator_bracket_title),
                        ),
                        selectedIndex = selectedTabIndex.intValue,
                        onSelectedIndexChanged = { index ->
                            selectedTabIndex.intValue = index
                            vm.selectTab(index)
                        },
                    )
                }
            }
            // Binding uiState to a local allows the smart cast to Success that exposes data; a
            // delegated property cannot be smart cast.
            when (val state = uiState) {
                is UIState.Error -> ErrorPageContent(uiResources.getUiResources().getEmptyGoal())
                is UIState.Loading -> LoadingPageContent()
                is UIState.Success -> {
                    val data = state.data
                    // Callbacks are bound references on vm: reset-one goes to onSearchChanged,
                    // reset-all to onSimulateClicked, and the stepper to onScoreAction. The
                    // trailing lambda supplies the page content.
                    SimulatorPageContent(
                        simulatorPageData = data.simulatorPageData,
                        alertDialogData = data.alertDialogComposeData,
                        onResetMatchClick = vm::onSearchChanged,
                        onResetAllClick = vm::onSimulateClicked,
                        onSyncAllClick = vm::onSyncAllClick,
                        onMatchDayChanged = vm::onMatchdaySelected,
                        onScoreStepperClick = vm::onScoreAction,
                    ) {
                        // Uses the same fill and background as the column, so switching pages
                        // shows no other color.
                        val pageModifier = Modifier
                            .fillMaxSize()
                            .background(color = backgroundColor, shape = RectangleShape)
                        // Page 0 shows the table, any other page the bracket.
                        if (selectedTabIndex.intValue == 0) {
                            // The footer's link click goes to onMatchPicked with two strings, and
                            // a video click passes only the video's id to onTeamClicked.
                            SimulatorContentSection(
                                modifier = pageModifier,
                                anyLiveMatch = data.anyLiveMatch,
                                tableData = data.tableData,
                                legendData = data.footer.legendData,
                                title = data.footer.primaryFooterNotHtml,
                                description = data.footer.secondaryFooterNotHtml,
                                latestInteractedMatchTeams = data.latestInteractedMatchTeams,
                                onLinkClick = vm::onMatchPicked,
                                focusedRequiredMedia = data.footer.videoCardUiModel,
                                onVideoClick = { video -> vm.onTeamClicked(video.id) },
                            )
                        } else {
                            SimulatorBracketPageContent(pageModifier, data.bracketData)
                        }
                    }
                }
            }
        }
    }
}
