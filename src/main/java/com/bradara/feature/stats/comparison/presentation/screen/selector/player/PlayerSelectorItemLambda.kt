/*
 * Renders one selectable player row for a stats comparison, choosing its layout by index. Invoking
 * an instance shows StatsComparisonAverageSelection with the item's model and selected flag. It
 * passes along a PlayerSelectorNavigationAction built from the same controller, position, item and
 * onClick.
 */
package com.bradara.feature.stats.comparison.presentation.screen.selector.player

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.navigation.NavController
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonItemPosition
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel
import com.bradara.feature.stats.comparison.components.selection.StatsComparisonAverageSelection
import com.bradara.feature.stats.comparison.presentation.screen.model.SelectionItem

/**
 * Holds everything one row needs, so a caller can build it once and invoke it later from
 * composable content.
 */
class PlayerSelectorItemLambda(
    private val index: Int,
    private val controller: NavController,
    private val position: StatsComparisonItemPosition,
    private val item: SelectionItem<StatsComparisonItemUiModel>,
    private val onClick: (StatsComparisonItemPosition, StatsComparisonItemUiModel) -> String,
) {
    // Index 0 renders a list item, any other index a grid item on a tinted background
    @Composable
    operator fun invoke(scope: Any) {
        // Only 0 is special: index 1 and index 3 both take the else branch and both build the
        // action with 1, so the index given here is not passed on.
        when (index) {
            0 -> StatsComparisonAverageSelection(
                item.item, item.selected, PlayerSelectorNavigationAction(0, controller, position, item, onClick)
            )

            else -> Box(
                modifier = Modifier
                    .background(UefaTheme.colors.elevation.background, RectangleShape)
                    .padding(vertical = UefaTheme.sizes.spacing.m)
            ) {
                StatsComparisonAverageSelection(
                    item.item, item.selected, PlayerSelectorNavigationAction(1, controller, position, item, onClick)
                )
            }
        }
    }
}
