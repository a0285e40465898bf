package com.bradara.features.eidos.api.source

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.features.eidos.api.models.ContentData

suspend fun EidosRemoteDataSource.loadPlayerRankingVideos(
    playerId: String,
    locale: String,
    context: String
): List<ContentData>? {
    return runCatching {
        // The player id is questTag and the fixed category is subQuestTag; context is passed
        // through unchanged.
        val result = eidosApi.searchArticleVideos(
            questTag = playerId,
            subQuestTag = "Performance Zone",
            locale = locale,
            context = context
        )
        if (result is NetworkResponse.Success) {
            result.body.toList.map { it.nodeData as ContentData }.C0()
        } else {
            null
        }
    }.getOrNull()
}
