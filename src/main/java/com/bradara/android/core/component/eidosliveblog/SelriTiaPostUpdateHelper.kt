package com.bradara.android.core.component.eidosliveblog

import com.bradara.android.core.component.eidosliveblog.adapter.PostUpdateWrapperViewModel
import com.bradara.android.core.component.eidosliveblog.adapter.PostWrapperViewModel
import com.bradara.android.core.service.EidosSelritiaSummaryService
import com.bradara.features.eidos.api.models.legacy.datamodel.SelriTiaUpdateType
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton scope; it holds the injected summary service and applies a poll's updates to the posts
 * shown.
 */
@Singleton
class SelriTiaPostUpdateHelper @Inject constructor(
    private val eidosSelritiaSummaryService: EidosSelritiaSummaryService
){

    /**
     * Returns a new list: a deleted post leaves it, an updated one takes its place, and added posts
     * go to the top in the order of the updates, below the summary post, which stays first (the
     * summary itself, when added, goes first). An added post that is already shown replaces it; an
     * update or delete of a post not shown is ignored.
     */
    fun applyUpdatesToItems(
        items: List<PostWrapperViewModel<*>>,
        updates: List<PostUpdateWrapperViewModel<*>>,
    ): List<PostWrapperViewModel<*>> {
        val result = items.toMutableList()
        var insertAt = if (EidosSelritiaSummaryService.hasSummaryPost(result)) 1 else 0
        updates.forEach { update ->
            val index = result.indexOfFirst { it.id == update.id }
            when (update.operation) {
                SelriTiaUpdateType.DELETE -> if (index >= 0) {
                    result.removeAt(index)
                    if (index < insertAt) insertAt--
                }
                SelriTiaUpdateType.UPDATE -> if (index >= 0) result[index] = update
                SelriTiaUpdateType.ADD -> when {
                    index >= 0 -> result[index] = update
                    EidosSelritiaSummaryService.hasSummaryPost(listOf(update)) -> {
                        result.add(0, update)
                        insertAt++
                    }
                    else -> result.add(insertAt++, update)
                }
            }
        }
        return result
    }
}
