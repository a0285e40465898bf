/*
 * Draws one entry of a paged lazy list for a given index, choosing the content by the loaded
 * item's runtime type. A coefficient entry becomes an expandable row with an optional divider
 * above it, and the final row gets rounded bottom corners. A divider model becomes a standalone
 * divider. Any other type draws nothing, and so does null, which LazyPagingItems returns for an
 * item not loaded yet. The tab state, item count, corner sizes and click handlers are fixed at
 * construction. The same expandedState instance is handed to every row this renderer draws.
 */
package com.bradara.feature.coefficients.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.paging.compose.LazyPagingItems
import com.bradara.android.core.component.ui.compose.applyModifierIf
import com.bradara.feature.coefficients.components.composable.CoefficientsUiDivider
import com.bradara.feature.coefficients.components.model.CoefficientsExtraSlotDividerDataModel
import com.bradara.feature.coefficients.components.model.CoefficientsListItemDataModel
import com.bradara.feature.coefficients.components.model.CoefficientsUiDataModel
import com.bradara.feature.coefficients.presentation.model.CoefficientsTabState
import com.bradara.feature.common.components.row.ExpandableRowComponent
import com.bradara.feature.core.panenka.compose.UefaRoundCornersSizes
import com.bradara.feature.core.panenka.compose.UefaTheme

class CoefficientsItemsRenderer(
    val pagingItems: LazyPagingItems<CoefficientsListItemDataModel>,
    val tabState: CoefficientsTabState,
    val itemCount: Int,
    val cornerSizes: UefaRoundCornersSizes,
    val expandedState: MutableState<Boolean>,
    val onItemClick: (CoefficientsListItemDataModel) -> Unit,
    val onItemAction: () -> Unit
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // Reading pagingItems by index also lets the paging library track access for loading
        // further pages.
        when (val item = pagingItems[index]) {
            is CoefficientsUiDataModel -> {
                // The last row is rounded off when the tab has associations or more content follows.
                val isLastItem = (tabState.associations.isNotEmpty() || tabState.hasMoreAssociations) &&
                    index == itemCount - 1

                if (item.showDivider) CoefficientsItemDivider()
                // Padding comes before the clip, so the rounded corners apply to the area inside
                // the horizontal margin.
                val commonModifier = Modifier
                    .padding(horizontal = UefaTheme.sizes.spacing.m)
                    .applyModifierIf(isLastItem) {
                        // The rounded radius is cornerSizes.l, applied only to the bottom corners.
                        clip(shape = RoundedCornerShape(bottomStart = cornerSizes.l, bottomEnd = cornerSizes.l))
                    }

                // Both key and isAlwaysExpanded come from whether expandedData is present. A row
                // with expanded data is keyed differently and stays open no matter what
                // expandedState holds.
                ExpandableRowComponent(
                    modifier = commonModifier,
                    index = index,
                    key = item.expandedData != null,
                    isAlwaysExpanded = item.expandedData != null,
                    isHighlighted = false,
                    expanded = expandedState,
                    prependedCells = { CoefficientsRowPrependedCells(item) },
                    headerContent = { CoefficientsRowHeader(item) },
                    expandedContent = { CoefficientsRowExpandedContent(item, onItemAction) },
                    onItemClicked = onItemClick,
                )
            }

            is CoefficientsExtraSlotDividerDataModel -> {
                // Extra-slot dividers take up a whole list entry instead of being drawn above a
                // row.
                CoefficientsUiDivider(item)
            }

            else -> {}
        }
    }
}
