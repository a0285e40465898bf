/*
 * Runs one search for topscorer video stories in a competition, season and phase, and turns the
 * response into a list of video details. A null result means failure: either the response was not
 * a success or something threw. A successful search with no hits gives an empty list instead.
 */
package com.bradara.features.eidos.api.source

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.features.eidos.api.models.ListResponse
import com.bradara.features.eidos.api.models.VideoDetailData

/**
* This loader extracts a list of [VideoDetailData] of the "Editorial/Topscorer" channel and the "videostory" subType,
* filtered by a phaseId based on a competitionId and seasonId.
*/

class TopscorerMediaByPhaseLoader(
    private val dataSource: EidosRemoteDataSource,
    private val competitionId: String,
    private val seasonId: String,
    private val phaseId: String,
    private val locale: String,
    private val tenantId: String
) {
    suspend fun load(): List<VideoDetailData>? {
        return try {
            // The phase id is sent as subTopic, while channel and subType are fixed for every
            // call.
            val response = dataSource.api.searchPlayerContent(
                topic = competitionId,
                seasonId = seasonId,
                channel = "Editorial/Topscorer",
                subTopic = phaseId,
                locale = locale,
                tenantId = tenantId,
                subType = "videostory"
            )
            when (response) {
                is NetworkResponse.Success -> {
                    (response.body as ListResponse<*>).result.map {
                        // If any node holds another type, this cast throws and the catch turns the
                        // whole load into null.
                        it.nodeData as VideoDetailData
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
