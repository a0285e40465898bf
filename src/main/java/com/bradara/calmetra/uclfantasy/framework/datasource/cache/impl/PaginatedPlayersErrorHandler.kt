/*
 * Recovers from a failed player paging flow by emitting one empty PagingData to the collector,
 * without inspecting the throwable.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.impl

import androidx.paging.PagingData
import com.bradara.calmetra.uclfantasy.framework.datasource.model.player.PlayerEntity
import kotlinx.coroutines.flow.FlowCollector

internal class PaginatedPlayersErrorHandler {

    suspend operator fun invoke(collector: FlowCollector<PagingData<PlayerEntity>>, e: Throwable) {
        collector.emit(PagingData.empty())
    }
}
