/*
 * Loads game-day data for a flow collector, either from the preference cache alone or after a
 * network refresh. The cache is read once to choose the path. A fetch first emits Loading with the
 * cached value. Its outcome, whether success, error or a throwable, then picks a helper flow built
 * over the preference data, and that flow is emitted to the collector last.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.GameDay
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.business.utils.ResultWrapper
import com.bradara.calmetra.uclfantasy.business.utils.safeApiCall
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first

private suspend fun GameplayDataSourceImpl.collectGameDays(
    collector: FlowCollector<Resource<GameDay>>,
    ioDispatcher: CoroutineDispatcher,
    shouldFetch: Boolean
) {
    val getCacheGameDaysData: Flow<GameDay?> = preferenceManager.getGameDaysData()
    val cacheGameDays: GameDay? = getCacheGameDaysData.first()
    // A fetch runs when the caller asks for one or when nothing is cached yet; otherwise only the
    // local flow is used.
    val flow = if (shouldFetch || cacheGameDays == null) {
        collector.emit(Resource.Loading(cacheGameDays))
        try {
            val response = safeApiCall(ioDispatcher) { fetchGameDaysCall(this) }
            when (response) {
                is ResultWrapper.Success -> {
                    val data = response.data.data?.value
                    // A null payload skips the write, so the older cached value is what the flow
                    // still reads.
                    if (data != null) preferenceManager.setGameDaysData(gameDayEntityMapper.toDomain(data))
                    gameDaysCacheFlow(preferenceManager.getGameDaysData())
                }

                is ResultWrapper.GenericError -> gameDaysGenericErrorFlow(preferenceManager.getGameDaysData(), response)
                is ResultWrapper.NetworkError -> gameDaysNetworkErrorFlow(preferenceManager.getGameDaysData(), response)
            }
        } catch (throwable: Throwable) {
            // Anything thrown inside the try, including by the mapper or the cache write, ends up
            // here.
            gameDaysThrowableFlow(preferenceManager.getGameDaysData(), throwable)
        }
    } else {
        gameDaysLocalFlow(preferenceManager.getGameDaysData())
    }
    collector.emitAll(flow)
}
