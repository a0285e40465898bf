/*
 * Feeds each element of the data model's list into a lazy list as one item and renders it through
 * the itemContent callback.
 */
package com.bradara.android.core.history.presentation.hub.videos

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

internal class HistoryVideosScreenItemsContent(
    private val dataModel: HistoryVideosScreenDataModel,
    private val itemContent: (component: Any) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(listScope: LazyListScope) {
        // No key is given, so each item is keyed by its position.
        listScope.items(
            items = dataModel.data,
        ) { component ->
            itemContent(component)
        }
    }
}
