/*
 * Builds a single scrolling list in which the user picks a player or an average for one comparison
 * slot. The average rows come first, then each non-empty player group under its title, then a
 * blank spacer half the screen tall. Both row kinds use the same click path: the slot position and
 * the tapped item go into createNavigationDestination, and the string it returns is passed to the
 * NavController. The only state kept here is the remembered nested-scroll connection.
 */
package com.bradara.feature.stats.comparison.presentation.screen.selector.player

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonItemPosition
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel
import com.bradara.feature.stats.comparison.components.selection.StatsComparisonAverageSelection
import com.bradara.feature.stats.comparison.components.selection.StatsComparisonPlayerSelection
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import com.bradara.feature.stats.comparison.presentation.screen.model.SelectionItem
import com.bradara.feature.stats.comparison.presentation.screen.selector.player.model.PlayerSelectorGroup

@Composable
internal fun PlayerSelectorGroupedContent(
    navController: NavController,
    itemPosition: StatsComparisonItemPosition,
    playerGroups: List<PlayerSelectorGroup>,
    averageItems: List<SelectionItem<StatsComparisonItemUiModel>>,
    createNavigationDestination: (StatsComparisonItemPosition, StatsComparisonItemUiModel) -> String,
) {
    // The height is converted to Float so that halving it for the bottom spacer keeps fractions: a
    // height of 851 gives a spacer of 425.5dp.
    val screenHeightDp = LocalConfiguration.current.screenHeightDp.toFloat()
    val surfaceBackground = UefaTheme.colors.elevation.elevation01
    // This connection lets the Compose list take part in nested scrolling with a View-based
    // scrolling parent.
    val nestedScrollConnection = rememberNestedScrollInteropConnection()

    // Both helpers add items to this one list scope, so all averages come before the first group
    // title.
    LazyColumn(
        modifier = Modifier
            .background(surfaceBackground, shape = RectangleShape)
            .nestedScroll(nestedScrollConnection),
    ) {
        // An empty averageItems list adds no rows, and the player groups then start at the top.
        renderAverageStatsItems(
            items = averageItems,
            itemPosition = itemPosition,
            navController = navController,
            createNavigationDestination = createNavigationDestination,
        )
        renderPlayerGroups(
            groups = playerGroups,
            itemPosition = itemPosition,
            navController = navController,
            createNavigationDestination = createNavigationDestination,
            screenHeightDp = screenHeightDp,
        )
    }
}

private fun LazyListScope.renderAverageStatsItems(
    items: List<SelectionItem<StatsComparisonItemUiModel>>,
    itemPosition: StatsComparisonItemPosition,
    navController: NavController,
    createNavigationDestination: (StatsComparisonItemPosition, StatsComparisonItemUiModel) -> String,
) {
    // The averages are drawn as average rows: they are no players.
    items(items) { selection ->
        StatsComparisonAverageSelection(
            selection.item,
            selection.isSelected,
        ) {
            // The click navigates even when the row is already selected, because isSelected only
            // goes to the row as display input.
            navController.navigate(createNavigationDestination(itemPosition, selection.item))
        }
    }
}

private fun LazyListScope.renderPlayerGroups(
    groups: List<PlayerSelectorGroup>,
    itemPosition: StatsComparisonItemPosition,
    navController: NavController,
    createNavigationDestination: (StatsComparisonItemPosition, StatsComparisonItemUiModel) -> String,
    screenHeightDp: Float,
) {
    // Each group's players follow its title (goalkeepers, defenders, ...); an empty group adds
    // nothing.
    groups.forEach { group ->
        if (group.players.isEmpty()) return@forEach
        // The title is a single list item placed before the group's players, and group.title is
        // resolved as a string resource id.
        item {
            Text(
                text = stringResource(group.title),
                modifier = Modifier.padding(UefaTheme.sizes.spacing.m),
                color = UefaTheme.colors.neutral.text01,
            )
        }
        // Every player of a group is a TypePlayer.Player, as the view model groups them.
        items(group.players) { selection ->
            StatsComparisonPlayerSelection(
                Modifier,
                selection.item as StatsComparisonItemUiModel.TypePlayer.Player,
                selection.isSelected,
            ) {
                // The cast above covers only the row's argument, so the uncast item is what goes
                // into the destination builder.
                navController.navigate(createNavigationDestination(itemPosition, selection.item))
            }
        }
    }
    // The spacer is added once, after all groups, and it is added even when every group is empty.
    item {
        Spacer(Modifier.height((screenHeightDp / 2).dp))
    }
}
