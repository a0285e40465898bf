/*
 * Applies a fresh draw model to both loadedItems and the published paging list. loadedItems is
 * patched at once on the calling thread. The pagingState change runs in a coroutine launched on
 * the IO dispatcher, so this function returns before the visible list changes.
 */
package com.bradara.android.core.ui.matches.data

import com.bradara.feature.draw.DrawCardMapper
import com.bradara.feature.draw.api.models.DrawAPIModel
import com.bradara.feature.match.ui.match.data.DrawItem
import com.bradara.feature.match.ui.match.data.DrawItem.Companion.copy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update

/**
 * Functional source of truth update for a specific [DrawAPIModel].
 */
internal fun FixturesAndResultScreenDataContainer.onDrawDetailUpdated(model: DrawAPIModel) = coroutineScope.run {
    // update in existing loadedItems
    val updateIndex = loadedItems.indexOfFirst { it.drawCardData.id == model.id }
    // indexOfFirst gives -1 when no loaded item has this id, and then nothing is changed.
    if (updateIndex > -1) {
        loadedItems[updateIndex] = loadedItems[updateIndex].copy(
            drawCardData = DrawCardMapper.toCardData(model)
        )
    }
    launch(Dispatchers.IO) {
        pagingState.update { value ->
            value.copy(items = value.items.toMutableList().apply {
                val itemIndex = indexOfFirst { item ->
                    item is DrawItem && item.drawCardData.id == model.id
                }
                if (itemIndex > -1) {
                    this[itemIndex] = (this[itemIndex] as DrawItem).copy(
                        drawCardData = DrawCardMapper.toCardData(model)
                    )
                }
            })
        }
    }
}
