package com.bradara.features.eidos.api.source

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.features.eidos.api.models.ContentData

suspend fun EidosRemoteDataSource.loadPlayerOfTheMatchMedia(
    playerId: String,
    locale: String
): List<ContentData>? {
    return runCatching {

        // The fixed questTag selects the category and the player goes in subQuestTag, the reverse
        // of the ranking-video call.
        val result = eidosApi.searchArticlesByPlayerMatch(
            questTag = "Player of the Match",
            subQuestTag = playerId,
            locale = locale
        )
        if (result is NetworkResponse.Success) {
            result.body.toList.map { it.nodeData as ContentData }
        } else {
            null
        }

    }.getOrNull()
}
