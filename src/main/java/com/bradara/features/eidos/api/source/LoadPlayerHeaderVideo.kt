/*
 * Fetches a player's profile videos for a story type and season, and returns video details or
 * null.
 */
package com.bradara.features.eidos.api.source

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.features.eidos.api.models.VideoDetailData

suspend fun EidosRemoteDataSource.loadPlayerHeaderVideo(
    playerId: String,
    locale: String,
    context: String,
    season: String
): List<VideoDetailData>? {
    return runCatching {
        // The context argument is sent as the story type.
        val result = api.searchPlayerProfileVideos(
            storyType = context,
            season = season,
            playerId = playerId,
            language = locale
        )

        if (result is NetworkResponse.Success) {
            // One node that is not VideoDetailData makes the cast throw, turning the whole result
            // into null.
            result.body.result.map { it.nodeData as VideoDetailData }
        } else {
            null
        }
    }.getOrNull()
}
