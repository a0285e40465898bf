/*
 * Turns one page of selritia updates into post view models. The content provider fetches the raw
 * update wrappers for the selritia id and paging params. Displayable wrappers are converted
 * concurrently through the service's postUpdateItem, and each result is paired with its source
 * wrapper. Each pair then gets its sponsor and is packed with the post's id, event time, operation
 * and previous post id. It must be called inside a coroutine scope, because the conversions are
 * launched as children of it.
 */
package com.bradara.android.core.service

import android.content.Context
import com.bradara.android.core.api.eidos.helper.SelriTiaPaging
import com.bradara.android.core.component.eidosliveblog.adapter.PostUpdateWrapperViewModel
import com.bradara.android.core.component.ui.compose.tag.TagDefinition
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.rest.selritia.model.selritia.SelriTiaInfo
import com.bradara.feature.core.utils.filterNullValues
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun CoroutineScope.loadUpdates(
    service: EidosSelritiaService,
    selriTiaInfo: SelriTiaInfo,
    params: SelriTiaPaging,
    matchWrapper: MatchWrapper?,
    context: Context,
    tags: List<String>,
    tagsDefinitions: List<TagDefinition>
): List<PostUpdateWrapperViewModel<Any>>? {
    val postUpdateWrappers = service
        .selriTiaContentProvider
        .getSelriTiaUpdates(selriTiaInfo.selriTiaId, params)
    // A null from the provider gives a null result, while an empty list gives an empty result.
    if (postUpdateWrappers != null) {
        // Only displayable posts are kept; the others never reach `postUpdateItem`.
        val filteredWrappers = postUpdateWrappers.filter { postUpdateWrapper -> postUpdateWrapper.postWrapper.isDisplayable() }

        // Make potentially expensive calls in parallel
        val results = filteredWrappers.map { postUpdateWrapper ->
            async {
                val postItemTypeWrapperViewModel = service.postUpdateItem(
                    postUpdateWrapper,
                    matchWrapper,
                    selriTiaInfo,
                    context,
                    tags,
                    tagsDefinitions
                )
                // Keying the map by wrapper keeps each view model with its source post. toMap
                // keeps list order, and if two wrappers are equal the later one wins.
                postUpdateWrapper to postItemTypeWrapperViewModel
            }
        }
            .awaitAll()
            .toMap()
            .filterNullValues()

        val updatesFiltered = results.map { result ->
            val postWrapper = result.key
            val viewModel = result.value
            // Sponsors are resolved one after another once all conversions finish, not inside the
            // async blocks.
            val sponsor = service.postSponsor(postWrapper.postWrapper.sponsor, selriTiaInfo, matchWrapper)
            PostUpdateWrapperViewModel(
                postWrapper.postWrapper.id,
                postWrapper.postWrapper.eventTime,
                viewModel,
                sponsor,
                postWrapper.operation,
                postWrapper.previousPostId
            )
        }

        return updatesFiltered
    }

    return null
}
