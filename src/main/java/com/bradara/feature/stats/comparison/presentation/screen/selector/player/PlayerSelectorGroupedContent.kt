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
import com.bradara.feature.stats.comparison.components.selection.StatsComparisonPlayerSelection
import com.bradara.feature.stats.comparison.presentation.screen.model.SelectionItem
import com.bradara.feature.common.components.paneka.hero.heroItem
import com.bradara.feature.stats.comparison.presentation.screen.selector.player.model.PlayerSelectorGroup

@Composable
internal fun PlayerSelectorGroupedContent(
    navController: NavController,
    itemPosition: StatsComparisonItemPosition,
    playerGroups: List<Map.Entry<Int, List<SelectionItem>>>,
    averageItems: List<SelectionItem>,
    createNavigationDestination: (StatsComparisonItemPosition, StatsComparisonItemUiModel) -> String,
) {
    // Read from the current configuration, so the value follows rotation; a screen of 800 dp gives
    // a 400 dp tail spacer.
    val screenHeightDp = LocalConfiguration.current.screenHeightDp.toFloat()
    val surfaceBackground = UefaTheme.colors.elevation.elevation01
    // Passes this list's nested scroll deltas to the hosting View hierarchy, so a View-based
    // scrolling parent reacts to this list.
    val nestedScrollConnection = rememberNestedScrollInteropConnection()

    LazyColumn(
        modifier = Modifier
            .background(surfaceBackground, shape = RectangleShape)
            .nestedScroll(nestedScrollConnection),
    ) {
        // Average rows are emitted first, so they always sit above every player group.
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
    items: List<SelectionItem>,
    itemPosition: StatsComparisonItemPosition,
    navController: NavController,
    createNavigationDestination: (StatsComparisonItemPosition, StatsComparisonItemUiModel) -> String,
) {
    // Every item's model must be a TypePlayer.Player, or this cast throws ClassCastException.
    items(items) { selection ->
        StatsComparisonPlayerSelection(
            null,
            selection.model as StatsComparisonItemUiModel.TypePlayer.Player,
            selection.isSelected,
        ) {
            navController.navigate(createNavigationDestination(itemPosition, selection.model))
        }
    }
}

private fun LazyListScope.renderPlayerGroups(
    groups: List<Map.Entry<Int, List<SelectionItem>>>,
    itemPosition: StatsComparisonItemPosition,
    navController: NavController,
    createNavigationDestination: (StatsComparisonItemPosition, StatsComparisonItemUiModel) -> String,
    screenHeightDp: Float,
) {
    // Only each entry's value is rendered. The Int key adds no header row, and an empty group adds
    // nothing.
    groups.forEach { group ->
        items(group.value) { selection ->
            StatsComparisonPlayerSelection(
                null,
                selection.model as StatsComparisonItemUiModel.TypePlayer.Player,
                selection.isSelected,
            ) {
                navController.navigate(createNavigationDestination(itemPosition, selection.model))
            }
        }
    }
    // Added once after all groups, so the last rows can scroll up to roughly mid-screen.
    item {
        Spacer(Modifier.height((screenHeightDp / 2).dp))
    }
}

/**
 * Fills a lazy list in a fixed order: the flat items, then one full divider, then one hero item
 * per group.
 */
class PlayerSelectorGroupedContent(
    private val items: List<SelectionItem>,
    private val groups: List<PlayerSelectorGroup>,
    private val navController: NavController,
    private val onSelect: (item: SelectionItem, itemPosition: StatsComparisonItemPosition) -> Unit,
    private val itemPosition: StatsComparisonItemPosition,
    private val itemWidth: Float
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        items.forEachIndexed { index, item ->
            scope.item {
                PlayerSelectorItem(
                    item = item,
                    controller = navController,
                    onClick = onSelect,
                    position = itemPosition
                )
            }
            // Small dividers go only between items, never after the last one.
            if (index != items.lastIndex) {
                scope.item {
                    BodyDivider(isExtraSmall = true)
                }
            }
        }
        // Added even when items is empty, so groups always sit below a full divider.
        scope.item {
            BodyDivider()
        }
        groups.forEach {
            scope.heroItem(
                model = it,
                padding = itemWidth,
                navController = navController,
                content = onSelect,
                position = itemPosition
            )
        }
    }
}
