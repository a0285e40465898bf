package com.bradara.features.eidos.api.source

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.features.eidos.api.models.ContentData

suspend fun EidosRemoteDataSource.loadPlayerDetailsStories(
    playerId: String,
    locale: String
): List<ContentData>? {
    // The result of this first request is discarded; its errors are not caught.
    eidosApi.searchPlayerHighlights(
        tags = null,
        questTag = playerId,
        locale = locale
    )
    // Exceptions inside, such as a failed ContentData cast, make the function return null rather
    // than throw.
    return runCatching {
        val result = eidosApi.searchPlayerHighlights(
            tags = null,
            questTag = playerId,
            locale = locale
        )
        // Non-success responses yield null; a successful empty body yields an empty list.
        if (result is NetworkResponse.Success) {
            result.body.toList.map { it.nodeData as ContentData }.C0()
        } else {
            null
        }
    }.getOrNull()
}
