package com.bradara.feature.stats.comparison.components.header

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavController

import com.bradara.feature.common.datamodels.competition.CompetitionSwitcherItem
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.stats.comparison.components.header.model.CompetitionSwitcherData
import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonItemPosition
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel

import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope

/**
 * Represents the header component for comparing stats.
 *
 * @param firstItem The first stats comparison item.
 * @param secondItem The second stats comparison item.
 * @param firstSwitcher The data for the first competition switcher.
 * @param secondSwitcher The data for the second competition switcher.
 * @param onBackPressed Callback function for when the back button is pressed.
 * @param onSharePressed Callback function for when the share button is pressed.
 * @param title Text passed to [onSharePressed]; the share action is only shown when it is not null.
 * @param navController The navigation controller.
 * @param createNavigationDestination Creates the navigation destination for an item.
 * @param onItemClick Callback function for when an item is clicked.
 * @param onCompetitionSelected Callback function for when a competition is selected.
 */
@Composable
fun CollapsingToolbarScope.StatsComparisonHeaderComponent(
    modifier: Modifier,
    state: CollapsingToolbarScaffoldState,
    toolbarHeight: Dp,
    @DrawableRes backgroundResId: Int,
    firstItem: StatsComparisonItemUiModel,
    firstSwitcher: CompetitionSwitcherData?,
    secondItem: StatsComparisonItemUiModel,
    secondSwitcher: CompetitionSwitcherData?,
    onBackPressed: () -> Unit,
    onSharePressed: (String) -> Unit,
    title: String?,
    navController: NavController,
    createNavigationDestination: (StatsComparisonItemPosition) -> String,
    onItemClick: () -> Unit,
    onCompetitionSelected: (StatsComparisonItemPosition, CompetitionSwitcherItem) -> Unit,
) {
    // The top inset equals the toolbar height so both header states start below the pinned
    // toolbar. The collapsed and expanded components share this one value.
    val contentPadding = PaddingValues(
        start = UefaTheme.sizes.spacing.l,
        top = toolbarHeight,
        end = UefaTheme.sizes.spacing.l,
        bottom = UefaTheme.sizes.spacing.l,
    )

    // IntrinsicSize.Max sizes the box to the tallest child's intrinsic height rather than to the
    // incoming constraints.
    Box(
        modifier = modifier
            .height(IntrinsicSize.Max),
        contentAlignment = Alignment.TopStart,
    ) {
        // Box children draw in call order: background at the bottom, then the toolbar, then both
        // header states on top. Inside Box, `this` is the BoxScope, so the CollapsingToolbarScope
        // is passed explicitly as this@StatsComparisonHeaderComponent.
        HeaderBackground(
            backgroundRes = backgroundResId,
        )

        HeaderToolbar(
            toolbarHeight = toolbarHeight,
            title = title,
            onBackPressed = onBackPressed,
            onSharePressed = onSharePressed,
        )

        // Collapsed and expanded are both composed here with the same state and padding. Only the
        // expanded one receives the switchers and onCompetitionSelected.
        HeaderCollapsedComponent(
            state = state,
            padding = contentPadding,
            firstItem = firstItem,
            secondItem = secondItem,
            navController = navController,
            createNavigationDestination = createNavigationDestination,
            onItemClick = onItemClick,
        )

        HeaderExpandedComponent(
            state = state,
            padding = contentPadding,
            firstItem = firstItem,
            secondItem = secondItem,
            firstSwitcher = firstSwitcher,
            secondSwitcher = secondSwitcher,
            navController = navController,
            createNavigationDestination = createNavigationDestination,
            onItemClick = onItemClick,
            onCompetitionSelected = onCompetitionSelected,
        )
    }
}
