/*
 * Fetches a teaser page by tag and returns its whole body, rather than one field of it, or null
 * when the call fails or throws.
 */
package com.bradara.features.eidos.api.source

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.features.eidos.api.models.ContentListHolderTeaser

internal suspend fun EidosRemoteDataSource.loadContentListByTag(
    tag: String,
): ContentListHolderTeaser? {
    return runCatching {
        val response = api.getTeaserPageByUrl(tag)

        if (response is NetworkResponse.Success) {
            response.body
        } else {
            null
        }
    }.getOrNull()
}
