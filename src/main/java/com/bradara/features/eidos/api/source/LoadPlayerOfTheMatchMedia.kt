package com.bradara.features.eidos.api.source

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.features.eidos.api.models.ContentData

suspend fun EidosRemoteDataSource.loadPlayerOfTheMatchMedia(
    playerId: String,
    matchId: String
): List<ContentData>? {
    return runCatching {

        // The fixed story type selects the category; the player and the match narrow it.
        val result = api.searchArticlesByPlayerMatch(
            storyType = "Player of the Match",
            playerId = playerId,
            matchId = matchId
        )
        if (result is NetworkResponse.Success) {
            result.body.result.map { it.nodeData as ContentData }
        } else {
            null
        }

    }.getOrNull()
}
