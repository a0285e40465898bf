/*
 * Searches season videos for a content item, filtered by season, competition and team, with the
 * path and content types fixed, and casts each result node to VideoDetailData.
 */
package com.bradara.features.eidos.api.source

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.features.eidos.api.models.VideoDetailData

internal suspend fun EidosRemoteDataSource.loadTopscorerMedia(
    contentId: String,
    seasonId: String,
    competitionId: String,
    teamId: String
): List<VideoDetailData>? {
    // If even one node is not VideoDetailData, the cast throws and the whole result becomes null
    // rather than a partial list.
    return runCatching {
        when (
            val response = api.searchSeasonVideos(
                databaseId = contentId,
                url = "Editorial/Topscorer",
                seasonId = seasonId,
                competitionId = competitionId,
                teamId = teamId,
                contentTypes = "videostory,photostory"
            )
        ) {
            is NetworkResponse.Success -> response.body.result.map { it.nodeData as VideoDetailData }
            else -> return null
        }
    }.getOrNull()
}
