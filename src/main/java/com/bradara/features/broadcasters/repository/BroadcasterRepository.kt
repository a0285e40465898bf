/*
 * Fetches match broadcaster listings either for a date range or for a round, calls the injected
 * API on the IO dispatcher, and turns the reply into data models. Both loaders send their result
 * through one shared mapper, so a thrown error, a non-success response or an empty payload each
 * come back to the caller as null.
 */
package com.bradara.features.broadcasters.repository

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.common.datamodels.broadcasters.BroadcasterCollectionDataModel
import com.bradara.feature.common.datamodels.broadcasters.MatchBroadcasterDataModel
import com.bradara.features.broadcasters.di.BroadcastersAPI
import com.bradara.features.broadcasters.di.IBroadcasterApi
import com.bradara.features.broadcasters.model.BroadcasterResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

internal class BroadcasterRepository @Inject constructor(
    @BroadcastersAPI private val api: IBroadcasterApi
) {

    // by date
    public suspend fun loadBroadcastersByDate(
        startDate: Date,
        endDate: Date
    ): List<BroadcasterCollectionDataModel>? {
        // Each call builds its own formatter, so no formatter instance is shared between
        // coroutines; dates become year-month-day text in the JVM default time zone.
        val from = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(startDate)
        val to = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(endDate)
        // runCatching turns an exception from the API call into null, which the mapper then
        // reports as no data.
        return withContext(Dispatchers.IO) { mapBroadcasterResponse(runCatching { api.fetchBroadcastersByDate(from, to, 0, 200) }.getOrNull()) }
    }

    // by round
    public suspend fun loadBroadcastersByRound(roundId: String): List<BroadcasterCollectionDataModel>? {
        return withContext(Dispatchers.IO) {
            mapBroadcasterResponse(runCatching {
                api.fetchBroadcastersByRound(
                    roundId,
                    null,
                    0,
                    200
                )
            }.getOrNull())
        }
    }

    /**
     * Gives null for a null or non-success response or an empty data list, never an empty list;
     * otherwise it gives one model per collection, keeping its matchId.
     */
    private fun mapBroadcasterResponse(networkResponse: NetworkResponse<BroadcasterResponse, Unit>?): List<BroadcasterCollectionDataModel>? {
        val broadcasters =
            (networkResponse as? NetworkResponse.Success)?.body?.data
        if (broadcasters.isNullOrEmpty()) return null

        return broadcasters.map { broadcasterCollection ->
            BroadcasterCollectionDataModel(
                broadcasterCollection.broadcasters.map { broadcaster ->
                    val broadcasterNameParts = broadcaster.name.split("\n")
                    // Only the last line of a multi-line name is kept, with an ellipsis marking
                    // that lines were dropped: "A\nB" becomes "B…", while "C" stays "C".
                    val broadcasterName = if (broadcasterNameParts.size > 1) {
                        broadcasterNameParts.last() + "…"
                    } else {
                        broadcasterNameParts.last()
                    }

                    MatchBroadcasterDataModel(broadcasterName, broadcaster.url)
                }, broadcasterCollection.matchId
            )
        }
    }
}
