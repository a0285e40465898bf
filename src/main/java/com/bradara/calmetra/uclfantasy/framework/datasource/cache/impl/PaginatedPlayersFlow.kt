/*
 * Streams paged players from the local database, refreshing that table from the network first when
 * asked or when it is empty. Fetched players are ranked by points per unit of price and saved in
 * one transaction before the Pager starts, so pages always come from the local table.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.impl

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.room.withTransaction
import androidx.sqlite.db.SimpleSQLiteQuery
import com.bradara.calmetra.uclfantasy.business.utils.getResource
import com.bradara.calmetra.uclfantasy.business.utils.safeApiCall
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.LocalPlayersPagingSource
import com.bradara.calmetra.uclfantasy.framework.datasource.model.player.PlayerEntity
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class PaginatedPlayersFlow(
    private val impl: PlayersDataSourceImpl,
    private val shouldFetch: Boolean,
    private val query: String
) {

    suspend operator fun invoke(collector: FlowCollector<PagingData<PlayerEntity>>) {
        // With no config, an empty page set is emitted and no pager starts.
        val config = impl.store.config ?: run {
            collector.emit(PagingData.empty())
            return
        }

        // Only whether this ten-row probe is empty matters, since it decides whether to fetch.
        val cachedPlayers = impl.db.getPlayerDao().getPlayers(
            SimpleSQLiteQuery("SELECT * FROM PLAYERS LIMIT 10 OFFSET 0")
        )

        val constraints = impl.store.getConstraints()
        val playerUrl = config.playerUrl
            ?.replace("{{tourId}}", config.TOURID.toString())
            ?.replace("{{lang}}", "en")
            ?.replace("{{matchdayId}}", constraints?.matchdayId.toString())
        val playersUrl = "services/feeds/$playerUrl"

        // A failed call or a missing or empty list saves nothing and falls through to the existing
        // cache.
        if (shouldFetch || cachedPlayers.isEmpty()) {
            safeApiCall(impl.dispatcher) { impl.playersService.getPlayers(playersUrl) }
                .getResource { it }
                .data?.data?.value?.playerList
                ?.filterNotNull()
                ?.takeIf { it.isNotEmpty() }
                ?.map { value ->
                    // Points per unit of price, rounded to two decimals
                    val price = value.value
                    val totalScore = value.totPts
                    val roi = if (price != null && totalScore != null) {
                        if (price.toDouble() == 0.0) {
                            0.0
                        } else {
                            // Example: 45 points at price 6.5 gives 6.923…, which is formatted to
                            // "6.92" and parsed back; the ROOT locale keeps the dot separator
                            // parseable.
                            String.format(Locale.ROOT, "%.2f", totalScore.toInt() / price.toDouble()).toDouble()
                        }
                    } else {
                        null
                    }
                    value.apply { this.roi = roi ?: 0.0 }
                }
                ?.sortedWith(compareBy<PlayerEntity>({ it.roi }, { it.value }))
                ?.reversed()
                ?.let {
                    // The list is sorted ascending by roi then value and then reversed, so it
                    // starts with the highest ratio, and ties go to the higher price.
                    impl.db.withTransaction {
                        impl.savePlayers(it)
                    }
                }
        }

        emitPager(collector)
    }

    private suspend fun emitPager(collector: FlowCollector<PagingData<PlayerEntity>>) {
        // Pager needs a fresh PagingSource after each invalidation, hence a factory.
        val pagingSourceFactory = { LocalPlayersPagingSource(impl.db.getPlayerDao(), query) }
        val pager = Pager(
            config = PagingConfig(pageSize = 10, initialLoadSize = 10),
            pagingSourceFactory = pagingSourceFactory
        )
        collector.emitAll(pager.flow)
    }
}
