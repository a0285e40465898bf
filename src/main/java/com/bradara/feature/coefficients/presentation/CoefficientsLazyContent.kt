/*
 * Fills a lazy list for one coefficients tab. It adds a leading item built from the tab state and
 * the selection callbacks, a second item, count rows rendered from the paging items, and then a
 * trailing slot item. Further items depend on whether filteredAssociations is empty, on
 * isFullRankings, on isFiltered and on lastUpdate. These give a learn-more pair, a full-rankings
 * pair, a history item and a closing item that carries the view-full-rankings action.
 */
package com.bradara.feature.coefficients.presentation

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import com.bradara.android.core.history.components.HistoryComposeLambda
import com.bradara.android.core.history.presentation.hub.seasons.HistorySeasonsComposableLambda
import com.bradara.feature.coefficients.presentation.model.CoefficientsTabState
import com.bradara.feature.core.panenka.compose.UefaRoundCornersSizes

class CoefficientsLazyContent(
    val count: Int,
    val tabState: CoefficientsTabState,
    val isFiltered: Boolean,
    val navController: NavController,
    val scrollState: ScrollState,
    val selectedTab: MutableIntState,
    val onTypeChanged: (String) -> Unit,
    val onSeasonChanged: (String) -> Unit,
    val onAssociationRemoved: (String) -> Unit,
    val expandedState: MutableState<Any?>,
    val pagingItems: LazyPagingItems<Any>,
    val cornerSizes: UefaRoundCornersSizes,
    val onItemExpand: (Boolean) -> Unit,
    val onViewFullRankings: () -> Unit,
    val onLearnMore: () -> Unit
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        val data = tabState
        val listener = onViewFullRankings
        LazyListScope.f(
            scope,
            null,
            ComposableLambdaImpl(
                1182372781,
                CoefficientsScreenContent(data, navController, scrollState, selectedTab, onTypeChanged, onSeasonChanged, onAssociationRemoved, expandedState),
                true
            ),
            3
        )
        LazyListScope.e(
            scope,
            null,
            ComposableLambdaImpl(801512121, HistoryComposeLambda(data, 4), true),
            3
        )
        // Registers count rows. With count 0 no rows are added, but the later items still appear
        // when their conditions hold, except the learn-more pair, which needs count > 0.
        LazyListScope.i(
            scope,
            count,
            null,
            ComposableLambdaImpl(
                -1286856650,
                CoefficientsItemsRenderer(pagingItems, data, count, cornerSizes, expandedState, onItemExpand, listener),
                true
            ),
            6
        )
        LazyListScope.e(scope, null, `ComposableSingletons$CoefficientsScreenKt`.a, 3)

        // filtered is true when filteredAssociations is empty. Example: empty list, not full
        // rankings, count 5 and lastUpdate set. That case adds the learn-more pair, the history
        // item, slot e and the final action item.
        val filtered = data.filteredAssociations.isEmpty()
        val fullRankings = data.isFullRankings
        if (filtered && !fullRankings && count > 0) {
            LazyListScope.f(scope, null, `ComposableSingletons$CoefficientsScreenKt`.b, 3)
            LazyListScope.f(scope, null, ComposableLambdaImpl(1151433727, CoefficientsComposableSlots(0, onLearnMore), true), 3)
        }

        // With full rankings and isFiltered false, slots c and d are added. If
        // filteredAssociations is also empty, showHistory and the final block are both false, so
        // those two slots end the list.
        if (fullRankings && !isFiltered) {
            LazyListScope.f(scope, null, `ComposableSingletons$CoefficientsScreenKt`.c, 3)
            LazyListScope.f(scope, null, `ComposableSingletons$CoefficientsScreenKt`.d, 3)
        }

        val showHistory = data.lastUpdate != null && (!filtered || !fullRankings || isFiltered)
        if (showHistory) {
            LazyListScope.f(scope, null, ComposableLambdaImpl(-1828163520, HistorySeasonsComposableLambda(data, 4), true), 3)
        }

        // Slot e is added only when the history item was added just before the final item.
        if (filtered && (!fullRankings || isFiltered)) {
            if (showHistory) {
                LazyListScope.f(scope, null, `ComposableSingletons$CoefficientsScreenKt`.e, 3)
            }
            LazyListScope.f(
                scope,
                null,
                ComposableLambdaImpl(2142795393, androidx.compose.material3.carousel.TwoValueComposableLambda(data, listener, 7), true),
                3
            )
        }
    }
}
