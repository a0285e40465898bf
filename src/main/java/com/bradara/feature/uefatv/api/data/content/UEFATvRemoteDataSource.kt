/*
 * Wraps DiceContentService by supplying fixed paging arguments and turning each NetworkResponse
 * into a nullable model. Every fetch passes its result through unwrapResponse, so callers get the
 * body on success and null otherwise. A null section falls back to "UCL".
 */
package com.bradara.feature.uefatv.api.data.content

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.uefatv.api.data.content.model.DiceBucketModel
import com.bradara.feature.uefatv.api.data.content.model.DicePlaylistModel
import com.bradara.feature.uefatv.api.data.content.model.DiceSectionContentModel
import com.bradara.feature.uefatv.api.data.content.model.DiceVodModel
import javax.inject.Inject
import timber.log.Timber

class UEFATvRemoteDataSource @Inject constructor(content: DiceContentService) {
    val contentService = content

    suspend fun getSectionContent(section: String?, lastSeen: String?): DiceSectionContentModel? {
        // Sends bpp "10", bspp "20", rpp "12" and bpd false. displayGeoblocked and zo are null, so
        // they are not added to the query.
        val networkResponse = contentService.getSectionContent(
            section = section ?: "UCL",
            displayGeoblocked = null,
            zo = null,
            bpp = "10",
            bspp = "20",
            rpp = "12",
            bpd = false,
            lastSeen = lastSeen
        )
        return unwrapResponse(networkResponse)
    }

    suspend fun getBucketContent(section: String?, bucketId: String, lastSeen: String?): DiceBucketModel? {
        // Sends rpp "12" and bpd "FORWARD". displayGeoblocked, zo and includeLastSeen are null, so
        // they are not added to the query.
        val networkResponse = contentService.getBucketContent(
            section = section ?: "UCL",
            bucketId = bucketId,
            displayGeoblocked = null,
            zo = null,
            rpp = "12",
            bpd = "FORWARD",
            includeLastSeen = null,
            lastSeen = lastSeen
        )
        return unwrapResponse(networkResponse)
    }

    suspend fun getVod(vodId: String): DiceVodModel? {
        return unwrapResponse(contentService.getVod(vodId))
    }

    suspend fun getPlaylistContent(playlistId: String): DicePlaylistModel? {
        // Requests 12 items with a null lastSeen, so only the first page is fetched and no cursor
        // is passed on.
        return unwrapResponse(contentService.getPlaylistContent(playlistId, "12", null))
    }

    // Returns the body of a successful response; failures are logged and yield null.
    fun <T : Any> unwrapResponse(networkResponse: NetworkResponse<T, *>): T? {
        // All three failure branches return null after logging, so a caller cannot tell a server
        // error from a network or unknown error without reading the log.
        return when (networkResponse) {
            is NetworkResponse.Success -> networkResponse.body
            is NetworkResponse.ServerError -> { Timber.e(networkResponse.error); null }
            is NetworkResponse.NetworkError -> { Timber.e(networkResponse.error); null }
            is NetworkResponse.UnknownError -> { Timber.e(networkResponse.error); null }
        }
    }

    companion object
}
