/*
 * Draws the comparison screen's collapsing toolbar. It takes the current screen data, the selected
 * index and the view model's callbacks and hands them to StatsComparisonHeaderComponent. Screen
 * data flows one way, from heroState into the header. The header's measured height flows back out
 * through scrollOffset, a MutableIntState owned by whoever builds this class.
 */
package com.bradara.feature.stats.comparison.presentation.screen.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.navigation.NavController
import com.bradara.feature.stats.comparison.components.header.StatsComparisonHeaderComponent
import me.onebone.toolbar.AppBarConfig
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope

// Toolbar content of the comparison home screen: the header with both comparison slots
class CollapsingToolbarContent(
    private val scaffoldState: CollapsingToolbarScaffoldState,
    private val selectedIndex: Int,
    private val heroState: MutableState<StatsComparisonHomeScreenDataModel>,
    private val onToolbarClick: () -> Unit,
    private val onCompetitionChanged: (CompetitionChanged) -> Unit,
    private val navController: NavController,
    private val viewModel: StatsComparisonViewModel<*>,
    private val scrollOffset: MutableIntState
) {

    /**
     * Content is an extension on CollapsingToolbarScope, so it can only be called inside a
     * collapsing toolbar's toolbar block. It reads heroState.value, so any new screen data
     * recomposes the header.
     */
    @Composable
    fun CollapsingToolbarScope.Content(
    ) {
        // The onGloballyPositioned lambda is remembered, so the same instance survives
        // recomposition. After each layout pass it writes the header's height in pixels to
        // scrollOffset; a header laid out 480 px tall sets it to 480. The method references are
        // remembered with viewModel as the key, so they are recreated only when a different view
        // model is passed in.
        StatsComparisonHeaderComponent(
            modifier = Modifier.onGloballyPositioned(
                remember { { coordinates: LayoutCoordinates -> scrollOffset.intValue = coordinates.size.height } }
            ),
            scaffoldState = scaffoldState,
            toolbarHeight = AppBarConfig.n.c,
            selectedIndex = selectedIndex,
            firstItem = heroState.value.headerFirstSlotItemModel,
            firstSwitcherData = heroState.value.headerFirstSlotCompetitionSwitcherData,
            secondItem = heroState.value.headerSecondSlotItemModel,
            secondSwitcherData = heroState.value.headerSecondSlotCompetitionSwitcherData,
            onToolbarClick = onToolbarClick,
            onCompetitionChanged = onCompetitionChanged,
            shareUrl = heroState.value.shareUrl,
            navController = navController,
            createReference = remember(viewModel) { viewModel::createNavigationDestination },
            onItemClick = remember(viewModel) { viewModel::onItemClick },
            onCompetitionSelected = remember(viewModel) { viewModel::onCompetitionSelected }
        )
    }
}
