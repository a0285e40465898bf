/*
 * Shows every candidate player in one flat, padded list with no averages, group titles or trailing
 * spacer. Tapping a row passes the slot position and that player to createNavigationDestination,
 * and then navigates to the string it returns.
 */
package com.bradara.feature.stats.comparison.presentation.screen.selector.player

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonItemPosition
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel
import com.bradara.feature.stats.comparison.components.selection.StatsComparisonPlayerSelection
import com.bradara.feature.stats.comparison.presentation.screen.model.SelectionItem

@Composable
internal fun PlayerSelectorPlainListContent(
    navController: NavController,
    itemPosition: StatsComparisonItemPosition,
    players: List<SelectionItem<StatsComparisonItemUiModel>>,
    createNavigationDestination: (StatsComparisonItemPosition, StatsComparisonItemUiModel) -> String,
) {
    val horizontalPadding = UefaTheme.sizes.spacing.m
    // The remembered state keeps the scroll position across recompositions.
    val listState = rememberLazyListState()

    // The padding is applied to the list itself, so rows are inset by the medium spacing
    // horizontally and by 10dp above and below.
    LazyColumn(
        modifier = Modifier.padding(PaddingValues(horizontal = horizontalPadding, vertical = 10.dp)),
        state = listState,
    ) {
        // Every item must be a TypePlayer.Player, because the row argument is cast to that type.
        items(players) { selection ->
            StatsComparisonPlayerSelection(
                Modifier,
                selection.item as StatsComparisonItemUiModel.TypePlayer.Player,
                selection.isSelected,
            ) {
                // Selected rows navigate the same way, because isSelected is used only by the row.
                navController.navigate(createNavigationDestination(itemPosition, selection.item))
            }
        }
    }
}
