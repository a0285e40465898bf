package com.bradara.calmetra.uclfantasy.framework.datasource.cache.impl

import androidx.paging.map
import androidx.sqlite.db.SimpleSQLiteQuery
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.FantasyDatabase
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.PlayersDataSource
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.PlayerEntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.network.service.FeedService
import com.bradara.calmetra.uclfantasy.framework.di.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.room.withTransaction
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.business.utils.getResource
import com.bradara.calmetra.uclfantasy.business.utils.networkBoundResource
import com.bradara.calmetra.uclfantasy.business.utils.safeApiCall
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.LocalPlayersPagingSource
import com.bradara.calmetra.uclfantasy.framework.datasource.model.player.PlayerEntity
import java.util.Locale
import javax.inject.Inject

class PlayersDataSourceImpl @Inject constructor(
    internal val feedService: FeedService,
    internal val db: FantasyDatabase,
    @IoDispatcher internal val dispatcher: CoroutineDispatcher,
    internal val playerEntityMapper: PlayerEntityMapper,
    val preferenceManager: PreferenceManager,
    internal val store: Store,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : PlayersDataSource {
    /**
     * Each list the DAO emits is converted to domain players in the same order.
     */
    override fun getAllLocalPlayers(ids: List<String>): Flow<List<Player>> =
        db.playerDao.getAllPlayers(ids).map { entities -> entities.map { playerEntityMapper.toDomain(it) } }

    /**
     * The cached players; the feed of [tourId] and [matchdayId] is fetched first when [refresh] is
     * set or the cache is empty. A failed fetch still emits the cached rows, tagged with the error.
     */
    override fun getAllPlayers(
        matchdayId: Int,
        tourId: String,
        refresh: Boolean,
    ): Flow<Resource<List<Player>>> = networkBoundResource(
        query = { db.playerDao.getAllPlayers().map { entities -> entities.map { playerEntityMapper.toDomain(it) } } },
        fetch = { PlayerFetcher(this, tourId, matchdayId).fetch() },
        saveFetchResult = { response ->
            val players = response.data?.value?.playerList?.filterNotNull()
            // A null or empty list saves nothing, and the cached rows are emitted as they are.
            if (!players.isNullOrEmpty()) db.withTransaction { savePlayers(withRoi(players)) }
        },
        shouldFetch = { refresh || it.isEmpty() },
        ioDispatcher = ioDispatcher,
    )

    /**
     * Pages of the cached players that match [query], ten rows at a time. Without a config there is
     * no feed URL, so one empty page is emitted; the feed is fetched first when [refresh] is set or
     * the cache is empty. Any failure ends in one empty page.
     */
    override fun getPaginatedPlayers(
        refresh: Boolean,
        query: String
    ): Flow<PagingData<Player>> = flow<PagingData<PlayerEntity>> {
        val config = store.config ?: run {
            emit(PagingData.empty())
            return@flow
        }
        // Only a probe for whether any cached row exists.
        val cachedPlayers = db.playerDao.getPlayers(SimpleSQLiteQuery("SELECT * FROM PLAYERS LIMIT 10 OFFSET 0"))
        val playerUrl = config.playerUrl
            ?.replace("{{tourId}}", config.TOURID.toString())
            ?.replace("{{lang}}", "en")
            ?.replace("{{matchdayId}}", store.constraints?.matchdayId.toString())
        if ((refresh || cachedPlayers.isEmpty()) && playerUrl != null) {
            // A failed call or an empty list saves nothing, and the pager serves what is cached.
            getResource(safeApiCall(dispatcher) { feedService.getPlayers("services/feeds/$playerUrl") }) { Resource.Success(it) }
                .data?.data?.value?.playerList
                ?.filterNotNull()
                ?.takeIf { it.isNotEmpty() }
                ?.let { db.withTransaction { savePlayers(withRoi(it)) } }
        }
        emitAll(
            Pager(
                config = PagingConfig(pageSize = 10, initialLoadSize = 10),
                pagingSourceFactory = { LocalPlayersPagingSource(db.playerDao, query) },
            ).flow
        )
    }.catch { emit(PagingData.empty()) }.flowOn(dispatcher).map { pagingData ->
        pagingData.map { playerEntityMapper.toDomain(it) }
    }

    /**
     * ROI: total points per unit of value, rounded to two decimals (0.0 for a missing or zero
     * value); the list ordered by ROI and then value, both highest first.
     */
    private fun withRoi(players: List<PlayerEntity>): List<PlayerEntity> =
        players.map { entity ->
            val value = entity.value
            val totPts = entity.totPts
            entity.roi = if (value != null && totPts != null && value != 0.0) {
                String.format(Locale.US, "%.2f", totPts / value).toDouble()
            } else 0.0
            entity
        }.sortedWith(compareBy<PlayerEntity>({ it.roi }, { it.value })).reversed()

    /** The fetched list replaces the cached players whole. */
    internal suspend fun savePlayers(players: List<PlayerEntity>) {
        db.playerDao.deleteAllPlayers()
        db.playerDao.insertPlayers(players)
    }

    override fun getPlayer(playerId: String): Flow<Player> {
        return db.playerDao.getPlayer(playerId).filterNotNull().map { playerEntityMapper.toDomain(it) }
    }

    /**
     * The string runs as raw SQL with no bind arguments, so it must be a complete query.
     */
    override suspend fun getPlayerCount(query: String) =
        db.playerDao.getPlayerCount(SimpleSQLiteQuery(query))
}
