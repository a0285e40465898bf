package com.bradara.features.eidos.api.source

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.features.eidos.api.models.ContentData

suspend fun EidosRemoteDataSource.loadPlayerRankingArticles(
    playerId: String,
    locale: String
): List<ContentData>? {
    return runCatching {
        // Here the player id goes in tags, not questTag, and both category values are fixed.
        val result = eidosApi.searchArticles(
            questTag = "News Article",
            subQuest = "Performance Zone",
            tags = playerId,
            locale = locale
        )
        // Failure gives null, not an empty list.
        if (result is NetworkResponse.Success) {
            result.body.toList.map { it.nodeData as ContentData }.C0()
        } else {
            null
        }
    }.getOrNull()
}
