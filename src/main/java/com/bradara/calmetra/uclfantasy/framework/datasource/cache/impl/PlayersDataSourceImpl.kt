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
import kotlinx.coroutines.flow.map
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
     * The DAO flow is created once; each list it emits is converted to domain players, and a null
     * list stays null.
     */
    override fun getAllLocalPlayers(ids: List<String>): Flow<List<Player>?> {
        val localPlayers = db.playerDao.getAllPlayers(ids)
        return flow {
            localPlayers.collect(
                collector =
                    LocalPlayersCollector(
                        collector = this@flow,
                        impl = this@PlayersDataSourceImpl,
                    ),
            )
        }
    }


    /**
     * refresh and the IO dispatcher go straight to networkBoundResource; the fetcher fills tourId
     * and matchdayId into the feed URL.
     */
    override fun getAllPlayers(
        matchdayId: Int,
        tourId: String,
        refresh: Boolean,
    ) = networkBoundResource(
        fetcher = PlayerFetcher(this, tourId, matchdayId),
        tourId = tourId,
        matchdayId = matchdayId,
        impl = this,
        refresh = refresh,
        dispatcher = ioDispatcher,
    )

    /**
     * catch and flowOn cover only the paged upstream; the entity-to-domain map after them runs in
     * the collector's context, and its errors are not caught.
     */
    override fun getPaginatedPlayers(
        refresh: Boolean,
        query: String
    ) = flow {
        emitAll(
            paginatedPlayers(this@PlayersDataSourceImpl, refresh, query)
        )
    }.catch(paginatedPlayersCatch()).flowOn(dispatcher).map { pagingData ->
        pagingData.map { playerEntityMapper.toDomain(it) }
    }


    override fun getPlayer(playerId: String): Flow<Player> {
        return db.playerDao.getPlayer(playerId).map { playerEntityMapper.toDomain(it) }
    }

    /**
     * The string runs as raw SQL with no bind arguments, so it must be a complete query.
     */
    override suspend fun getPlayerCount(query: String) =
        db.playerDao.getPlayerCount(SimpleSQLiteQuery(query))
}
