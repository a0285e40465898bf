package com.bradara.features.eidos.api.source

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.features.eidos.api.models.ListResponse
import com.bradara.features.eidos.api.models.VideoDetailData

/**
* This loader extracts a list of [VideoDetailData] filtered by the subType and the competitionId based on a seasonId.
* An empty result is returned as null.
*/

class VideosBySubTypeAndCompetitionForSeasonLoader(
    private val dataSource: EidosRemoteDataSource,
    private val competitionId: String,
    private val seasonId: String,
    private val subtype: String
) {
    suspend fun load(): List<VideoDetailData>? {
        return try {
            // Arguments are positional. The third one is always null here.
            val response = dataSource.api.searchVideoStories(
                competitionId,
                seasonId,
                null,
                subtype
            )
            when (response) {
                is NetworkResponse.Success -> {
                    (response.body as ListResponse<*>).result.map {
                        // distinct() drops entries that are equal. An empty result becomes null,
                        // so callers cannot tell "no videos" from a failed request.
                        it.nodeData as VideoDetailData
                    }.distinct().takeIf { it.isNotEmpty() }
                }
                else -> {
                    null
                }
            }
        } catch (e: Throwable) {
            null
        }
    }
}
