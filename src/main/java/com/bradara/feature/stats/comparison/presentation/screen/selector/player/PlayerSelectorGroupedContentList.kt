/*
 * Builds the player selector's lazy list: the flat selection items first, separated by thin
 * dividers, then one full divider and one hero block per group. As a (LazyListScope) -> Unit it
 * can be passed wherever LazyColumn content is expected. Every row, plain or hero, reports a pick
 * through the same onSelect and slot position.
 */
package com.bradara.feature.stats.comparison.presentation.screen.selector.player

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavController
import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonItemPosition
import com.bradara.feature.stats.comparison.presentation.screen.model.SelectionItem
import com.bradara.feature.common.components.paneka.hero.heroItem
import com.bradara.feature.stats.comparison.presentation.screen.selector.player.model.PlayerSelectorGroup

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
            // Thin dividers go only between items. With three items, indices 0 and 1 get one and
            // index 2 (lastIndex) none; an empty list adds none.
            if (index != items.lastIndex) {
                scope.item {
                    BodyDivider(isExtraSmall = true)
                }
            }
        }
        // Added unconditionally, even when items or groups are empty, so the groups always follow
        // a full divider.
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
