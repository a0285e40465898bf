package com.bradara.features.eidos.api.source

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.features.eidos.api.models.ContentData

suspend fun EidosRemoteDataSource.loadPlayerRankingVideos(
    playerId: String,
    locale: String,
    context: String
): List<ContentData>? {
    return runCatching {
        // The player id is the kind and the fixed category the section; context is passed
        // through unchanged as the competitions value.
        val result = api.searchArticleVideos(
            kind = playerId,
            section = "Performance Zone",
            competitions = context,
            language = locale
        )
        if (result is NetworkResponse.Success) {
            result.body.result.map { it.nodeData as ContentData }.toList()
        } else {
            null
        }
    }.getOrNull()
}
