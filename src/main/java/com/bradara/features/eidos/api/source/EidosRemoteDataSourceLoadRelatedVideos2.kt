/*
 * Searches for videos matching a content item and a set of ids, casting each result node to
 * VideoDetailData; a non-success response gives null.
 */
package com.bradara.features.eidos.api.source

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.features.eidos.api.models.VideoDetailData

internal suspend fun EidosRemoteDataSource.loadRelatedVideos(
    contentId: String,
    ids: Set<String>,
    language: String
): List<VideoDetailData>? {
    // Sorting makes one set always give one string whatever its iteration order: {"b","a"} becomes
    // "a,b".
    val databaseIds = ids.sorted().joinToString(",")
    return when (
        val response = api.searchMatchVideos(
            contentId,
            databaseIds,
            ids.size,
            language
        )
    ) {
        is NetworkResponse.Success -> response.body.result.map { it.nodeData as VideoDetailData }
        else -> null
    }
}
