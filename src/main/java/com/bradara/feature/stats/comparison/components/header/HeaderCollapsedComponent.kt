/*
 * Shows the compact two-slot header that fades in as the collapsing toolbar closes. Each slot
 * shows one compared item and, when tapped, first reports the tap and then navigates to a route
 * that the caller builds for that slot's position. The toolbar state drives both the opacity and
 * where the row is placed.
 */
package com.bradara.feature.stats.comparison.components.header

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.navigation.NavController
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonItemPosition
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope

@Composable
fun CollapsingToolbarScope.HeaderCollapsedComponent(
    state: CollapsingToolbarScaffoldState,
    padding: PaddingValues,
    firstItem: StatsComparisonItemUiModel,
    secondItem: StatsComparisonItemUiModel,
    navController: NavController,
    createNavigationDestination: (StatsComparisonItemPosition) -> String,
    onItemClick: () -> Unit,
) {
    // The alpha is one minus the toolbar's collapse progress, so the row is fully visible when
    // collapsed and hidden when expanded. For example, a progress of 0.25 gives an alpha of 0.75.
    // The road modifier moves the row between the top centre (collapsed) and the bottom centre
    // (expanded). System bar insets are applied before the caller's padding.
    Row(
        modifier = Modifier
            .systemBarsPadding()
            .alpha(1 - state.toolbarState.progress)
            .padding(padding)
            .road(whenCollapsed = Alignment.TopCenter, whenExpanded = Alignment.BottomCenter),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Both slots take equal weight, so they split the width left after the spacer evenly.
        HeaderSlotMiniComponent(
            modifier = Modifier
                .weight(1f)
                .clickable {
                    // onItemClick runs before navigate, so any side effect it has happens before
                    // the destination is pushed.
                    onItemClick()
                    navController.navigate(createNavigationDestination(StatsComparisonItemPosition.FIRST))
                },
            model = firstItem,
            position = StatsComparisonItemPosition.FIRST
        )
        Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.m))
        // This slot mirrors the first one; only the position passed to the model and to the route
        // builder differs.
        HeaderSlotMiniComponent(
            modifier = Modifier
                .weight(1f)
                .clickable {
                    onItemClick()
                    navController.navigate(createNavigationDestination(StatsComparisonItemPosition.SECOND))
                },
            model = secondItem,
            position = StatsComparisonItemPosition.SECOND
        )
    }
}
