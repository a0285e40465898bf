/*
 * Supplies player data by combining the Room player table with the remote player feed. Reads are
 * Flows that map stored entities to domain players. The full-list path refreshes through
 * networkBoundResource and AllPlayersFeedFetch. The paged path fetches the feed itself, stamps
 * each entry's roi, writes the entries in a transaction and then pages from the table. Both fetch
 * paths need store.config to hold the player URL template, and AllPlayersFeedFetch reaches store
 * and feedService through their internal visibility.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.cache.impl

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import androidx.room.withTransaction
import androidx.sqlite.db.SimpleSQLiteQuery

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.business.utils.getResource
import com.bradara.calmetra.uclfantasy.business.utils.networkBoundResource
import com.bradara.calmetra.uclfantasy.business.utils.safeApiCall
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.FantasyDatabase
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.LocalPlayersPagingSource
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.PlayersDataSource
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.PlayerEntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.player.PlayerEntity
import com.bradara.calmetra.uclfantasy.framework.datasource.network.service.FeedService
import com.bradara.calmetra.uclfantasy.framework.di.IoDispatcher

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Both dispatchers carry the same qualifier. getAllPlayers passes ioDispatcher, while the paged
 * flow and its API call use dispatcher.
 */
class PlayersDataSourceImpl @Inject constructor(
    internal val feedService: FeedService,
    private val db: FantasyDatabase,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val playerEntityMapper: PlayerEntityMapper,
    val preferenceManager: PreferenceManager,
    internal val store: Store,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : PlayersDataSource {
    override fun getAllLocalPlayers(ids: List<String>): Flow<List<Player>?> {
        // A null entity list from the DAO stays null rather than becoming an empty list.
        return db.playerDao.getAllPlayers(ids).map { playerEntities ->
            playerEntities?.map { playerEntityMapper.toDomain(it) }
        }
    }

    override fun getAllPlayers(mdId: Int, tourId: String, shouldFetch: Boolean): Flow<Resource<List<Player>>> {
        // The query lambda supplies the cached list from the table. The fetch lambda runs
        // AllPlayersFeedFetch for this tour and matchday. saveFetchResult stores only the non-null
        // players, and a response without a player list writes nothing.
        return networkBoundResource(
            dispatcher = ioDispatcher,
            query = {
                db.playerDao.getAllPlayers().map { playerEntities ->
                    playerEntities.map { playerEntityMapper.toDomain(it) }
                }
            },
            shouldFetch = { shouldFetch },
            saveFetchResult = { response ->
                response.data?.value?.playerList?.filterNotNull()?.let { db.playerDao.insertAll(it) }
            },
            fetch = { AllPlayersFeedFetch(this@PlayersDataSourceImpl, tourId, mdId)() },
        )
    }

    override fun getPaginatedPlayers(shouldFetch: Boolean, query: String): Flow<PagingData<Player>> = flow<PagingData<PlayerEntity>> {

        // With no config there is no feed template, so the flow emits one empty page and stops.
        val appConfig = store.config ?: run {
            emit(PagingData.empty())
            return@flow
        }

        // Reads at most the first 10 rows, only to tell whether the cache is empty.
        val localPlayers = db.playerDao.getPlayers(SimpleSQLiteQuery("SELECT * FROM PLAYERS LIMIT 10 OFFSET 0"))

        val playersUrl = "services/feeds/" + appConfig.playerUrl
            ?.replace("{{tourId}}", appConfig.tOURID.toString())
            ?.replace("{{lang}}", "en")
            ?.replace("{{matchdayId}}", store.constraints?.matchdayId.toString())

        // The network is used when a refresh is asked for or when the cache is empty. For example,
        // shouldFetch false with no stored rows still fetches.
        if ((shouldFetch || localPlayers.isEmpty()) && appConfig.playerUrl != null) {
            val response = safeApiCall(dispatcher) { feedService.getPlayers(playersUrl) }
            // The identity mapper keeps the response body unchanged inside the Resource.
            val result = getResource(response) { it }
            val mappedData = result.data?.data?.value?.playerList
                ?.filterNotNull()
                ?.toMutableList()

            // An empty or failed fetch leaves the stored rows untouched and falls through to
            // paging.
            if (!mappedData.isNullOrEmpty()) {
                val mappedDataWithRoi = mappedData.map {
                    // ROI is the total points rounded to two decimals
                    val totPts = it.totPts
                    // For example, totPts 37 becomes "37.00" and then 37.0, while null or 0 gives
                    // 0.0.
                    val roi = if (totPts != null && totPts != 0) {
                        String.format(Locale.US, "%.2f", totPts.toDouble()).toDouble()
                    } else {
                        0.0
                    }
                    it.roi = roi
                    it
                }.sortedWith(compareBy<PlayerEntity> { it.roi })
                // Wrapping the insert in a transaction makes the whole batch land at once, before
                // the pager reads.
                db.withTransaction {
                   db.playerDao.insertAll(mappedDataWithRoi)
                }
            }
        }

        // Pages always come from the table, 10 rows at a time, filtered by query inside
        // LocalPlayersPagingSource.
        emitAll(
            Pager(config = PagingConfig(pageSize = 10, initialLoadSize = 10),
                pagingSourceFactory = { LocalPlayersPagingSource(db.playerDao, query) }).flow
        )
    }.catch { emit(PagingData.empty()) }.flowOn(dispatcher).map { pagingData ->
        pagingData.map { playerEntityMapper.toDomain(it) }
    }

    override fun getPlayer(playerId: String): Flow<Player> {
        return db.playerDao.getPlayer(playerId).map { playerEntityMapper.toDomain(it) }
    }

    override suspend fun getPlayerCount(query: String): Int? {
        // The caller's string is executed as raw SQL without any binding or checks.
        return db.playerDao.getPlayerCount(SimpleSQLiteQuery(query))
    }
}
