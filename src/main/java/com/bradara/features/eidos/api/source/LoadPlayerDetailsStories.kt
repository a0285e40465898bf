/*
 * Fetches a player's highlight stories with no competition filter. A successful response becomes a
 * list of content items, and any thrown error or non-success response inside runCatching becomes
 * null.
 */
package com.bradara.features.eidos.api.source

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.features.eidos.api.models.ContentData

suspend fun EidosRemoteDataSource.loadPlayerDetailsStories(
    playerId: String,
    locale: String
): List<ContentData>? {
    // The result of this first request is discarded; its errors are not caught.
    api.searchPlayerHighlights(
        competition = null,
        playerId = playerId,
        language = locale
    )
    return runCatching {
        val result = api.searchPlayerHighlights(
            competition = null,
            playerId = playerId,
            language = locale
        )
        if (result is NetworkResponse.Success) {
            // Each node's data is cast to ContentData. A node of another type makes the cast
            // throw, so the whole list becomes null rather than partial.
            result.body.result.map { it.nodeData as ContentData }.toList()
        } else {
            null
        }
    }.getOrNull()
}
