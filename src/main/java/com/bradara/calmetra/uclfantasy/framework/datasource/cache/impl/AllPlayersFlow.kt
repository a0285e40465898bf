/*
 * Streams the player list to a collector, with the local database as the source of truth. If no
 * fetch is requested and the cache holds players, it relays the cached stream as successes.
 * Otherwise it emits a loading state with the cached snapshot, fetches players remotely, scores
 * and saves them, and then relays the stored list through a helper chosen by the fetch outcome.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.impl

import androidx.room.withTransaction

import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.business.utils.ResultWrapper
import com.bradara.calmetra.uclfantasy.business.utils.safeApiCall

import java.util.Locale

import kotlin.comparisons.compareBy

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class AllPlayersFlow(
    private val ioDispatcher: CoroutineDispatcher,
    private val dataSource: PlayersDataSourceImpl,
    private val shouldFetch: Boolean,
    private val tourId: String,
    private val mdId: Int
) {

    suspend fun invoke(collector: FlowCollector<Resource<List<Player>>>) {
        val cachedPlayers = PlayersMapFlow(
            dataSource.db.playerDao.getAllPlayers(),
            dataSource
        ).first()
        // Only the first snapshot decides the path, so an empty cache forces a fetch even when
        // shouldFetch is false.
        if (!shouldFetch && cachedPlayers.isNotEmpty()) {
            PlayersMapFlow(
                dataSource.db.playerDao.getAllPlayers(),
                dataSource
            ).collect(SuccessEmitter(collector))
            return
        }
        // Loading carries the snapshot read above, which may be an empty list.
        collector.emit(Resource.Loading(cachedPlayers))

        // Only fetching and saving are guarded; the resulting flow is emitted outside the try.
        val resultFlow: Flow<Resource<List<Player>>> = try {
            val response = safeApiCall(ioDispatcher) {
                fetchPlayers(dataSource, tourId = tourId, mdId = mdId)
            }
            when (response) {
                is ResultWrapper.Success -> {
                    val playerList = response.data.data?.value?.playerList?.filterNotNull()
                    // A null or empty remote list skips saving, so the stored players stay
                    // unchanged but are still relayed below.
                    if (!playerList.isNullOrEmpty()) {
                        val updatedList = playerList.map { entity ->
                            // ROI: total points per unit of value, rounded to two decimals
                            entity.roi =
                                if (entity.value != null && entity.totPts != null) {
                                    if (entity.value!!.toDouble() == 0.0) 0.0 else "%.2f".format(Locale.US, entity.totPts!!.toInt() / entity.value!!.toDouble()).toDouble()
                                } else 0.0

                            entity

                        }
                        // Sorting ascending by roi, then value, and reversing puts the highest roi
                        // first, with equal roi ordered by larger value first.
                        val otherlist = updatedList.sortedWith(
                            compareBy(
                                { it.roi },
                                { it.value })
                        ).reversed()
                        // Room's withTransaction rolls back if saving throws, so a failed save
                        // leaves no partial list and lands in the catch below.
                        dataSource.db.withTransaction { savePlayers(otherlist) }
                    }
                    val flow = PlayersMapFlow(
                        dataSource.db.playerDao.getAllPlayers(),
                        dataSource
                    )
                    fallbackFlow(flow)
                }

                is ResultWrapper.NetworkError -> {
                    val flow = PlayersMapFlow(
                        dataSource.db.playerDao.getAllPlayers(),
                        dataSource
                    )
                    networkErrorFlow(flow, response)
                }

                is ResultWrapper.GenericError -> {
                    val flow = PlayersMapFlow(
                        dataSource.db.playerDao.getAllPlayers(),
                        dataSource
                    )
                    genericErrorFlow(flow, response)
                }
            }
        } catch (e: Throwable) {
            // Any throwable from the fetch, scoring or save is paired with each database snapshot.
            flow {
                PlayersMapFlow(
                    dataSource.db.playerDao.getAllPlayers(),
                    dataSource
                ).collect(ErrorEmitter(this, e))
            }
        }
        // Suspends until resultFlow completes, forwarding every item to the caller's collector.
        collector.emitAll(resultFlow)
    }
}
