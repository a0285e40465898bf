/*
 * Builds the rows of a lazy list from the current items, handing each item and its index, plus all
 * shared layout, colour and paint settings, to ItemsIndexedContent. Every row gets the same items
 * and selected-index state objects, so all rows see one shared selection.
 */
package com.bradara.feature.common.components.rankgraph

import android.graphics.Paint
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState

class RankGraphRowContent(
    val itemsState: MutableState<List<BaseItemContract>>,
    val itemWidth: Float,
    val itemSpacing: Float,
    val selectedIndexState: MutableState<Int>,
    val selectedColor: Long,
    val rankType: RankType,
    val trendColor: Long,
    val unselectedColor: Long,
    val borderColor: Long,
    val textColor: Long,
    val cornerRadius: Float,
    val fillPaint: Paint,
    val strokePaint: Paint,
    val paddingStart: Float,
    val paddingEnd: Float,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        // Copies the list so the rows come from a fixed snapshot taken when invoke runs.
        val itemsSnapshot = itemsState.value.toList()
        lazyListScope.itemsIndexed(itemsSnapshot) { index, item ->
            ItemsIndexedContent(
                index,
                item,
                itemWidth,
                itemSpacing,
                itemsState,
                selectedIndexState,
                selectedColor,
                rankType,
                trendColor,
                unselectedColor,
                borderColor,
                textColor,
                cornerRadius,
                fillPaint,
                strokePaint,
                paddingStart,
                paddingEnd,
            )
        }
    }
}
