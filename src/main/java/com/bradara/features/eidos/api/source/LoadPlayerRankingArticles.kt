package com.bradara.features.eidos.api.source

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.features.eidos.api.models.ContentData

suspend fun EidosRemoteDataSource.loadPlayerRankingArticles(
    playerId: String,
    locale: String
): List<ContentData>? {
    return runCatching {
        // Here the player id goes in the competitions value, and both category values are fixed.
        val result = api.searchArticles(
            storyType = "News Article",
            section = "Performance Zone",
            competitions = playerId,
            language = locale
        )
        // Failure gives null, not an empty list.
        if (result is NetworkResponse.Success) {
            result.body.result.map { it.nodeData as ContentData }.toList()
        } else {
            null
        }
    }.getOrNull()
}
