/*
 * Looks up content for the given video ids in a single request and returns the data of each result
 * node as content data.
 */
package com.bradara.features.eidos.api.source

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.features.eidos.api.models.ContentData
import com.bradara.features.eidos.api.models.ListResponse

/**
* This loader extracts a list of [ContentData] filtered by the list of videoIds.
*/
class VideoByIdsLoader(
    private val dataSource: EidosRemoteDataSource,
    private val videoIds: String
) {
    suspend fun load(): List<ContentData>? {
        return try {
            // All ids go as one string, passed through unchanged. A non-success response or any
            // exception, including a node that is not ContentData, gives null.
            val response = dataSource.api.searchContentById(videoIds)
            when (response) {
                is NetworkResponse.Success -> {
                    (response.body as ListResponse<*>).result.map { it.nodeData as ContentData }
                }
                else -> null
            }
        } catch (e: Throwable) {
            null
        }
    }
}
