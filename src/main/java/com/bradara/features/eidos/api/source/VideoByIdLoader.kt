/*
 * Fetches the page for one video id and returns its model as a video detail model. It returns null
 * when the response is not a success, or when the call or the cast throws.
 */
package com.bradara.features.eidos.api.source

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.features.eidos.api.models.PageResponse
import com.bradara.features.eidos.api.models.VideoDetailModel

class VideoByIdLoader(
    private val dataSource: EidosRemoteDataSource,
    private val videoId: String
) {
    suspend fun load(): VideoDetailModel? {
        return try {
            val response = dataSource.api.getVideoPage(videoId)
            when(response) {
                is NetworkResponse.Success -> {
                    (response.body as PageResponse<*>).model as VideoDetailModel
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
