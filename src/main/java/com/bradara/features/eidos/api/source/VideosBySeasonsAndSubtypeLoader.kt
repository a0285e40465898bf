/*
 * Searches editorial video articles for a competition, tournament, set of seasons and subtype,
 * capped by limit, and returns the content data of each result. A non-success response or any
 * thrown exception, including a failed cast, gives null, while a successful empty search gives an
 * empty list.
 */
package com.bradara.features.eidos.api.source

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.features.eidos.api.models.ContentData
import com.bradara.features.eidos.api.models.ListResponse

class VideosBySeasonsAndSubtypeLoader(
    private val dataSource: EidosRemoteDataSource,
    private val competitionId: String,
    private val tournamentId: String,
    private val seasonIds: Set<String>,
    private val subtype: String,
    private val limit: Int
) {
    suspend fun load(): List<ContentData>? {
        return try {
            // The tournament id is sent as subTopic, and the whole season set goes in this one
            // call.
            val response = dataSource.api.searchVideoArticlesBySeason(
                topic = competitionId,
                subTopic = tournamentId,
                channel = "Editorial",
                seasonId = seasonIds,
                subType = subtype,
                limit = limit
            )
            when (response) {
                is NetworkResponse.Success -> {
                    (response.body as ListResponse<*>).result.map {
                        it.nodeData as ContentData
                    }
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
