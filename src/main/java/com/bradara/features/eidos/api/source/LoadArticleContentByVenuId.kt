/*
 * Searches venue content by URL, id and language, and returns the node data of the first result,
 * or null.
 */
package com.bradara.features.eidos.api.source

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.features.eidos.api.models.ContentData

internal suspend fun EidosRemoteDataSource.loadArticleContentByVenuId(
    venueUrl: String,
    venueId: String,
    language: String,
): ContentData? {
    return runCatching {
        val response = api.searchVenueContent(
            venueUrl,
            venueId,
            language,
        )
        if (response is NetworkResponse.Success) {
            // An empty or missing result list also gives null, and any results after the first are
            // dropped.
            response.body?.result?.firstOrNull()?.nodeData
        } else {
            null
        }
    }.getOrNull()
}
