/*
 * Polls the mixed status endpoint and turns each response into an integer stream for collectors.
 * It reads the config from the store once, when collection starts, and the endpoint address from
 * the endpoint manager on every request. Failures and missing data become -1. The loop never ends
 * by itself, so polling stops only when the collector cancels.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.mixed

import com.bradara.calmetra.uclfantasy.business.EndpointManager
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.repository.MixedRepository
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PollMixed @Inject constructor(
    private val mixedRepository: MixedRepository,
    private val store: Store,
    private val endpointManager: EndpointManager
) {
    operator fun invoke(): Flow<Int> {
        return flow {
            // Without a config there is no heartbeat interval, so the flow emits -1 once and
            // completes instead of polling.
            val config = store.config ?: run {
                emit(-1)
                return@flow
            }

            // Poll the mixed status, waiting one heartbeat interval between requests
            while (true) {
                val result = mixedRepository.getMixedStatus(endpointManager.getMixedApiUrl())
                if (result is Resource.Error) {
                    emit(-1)
                } else {
                    emit(result.data ?: -1)
                }
                // The heartbeat interval is in seconds. For example, 30 gives a 30000 ms delay. A
                // null interval gives no delay, so requests run back to back.
                delay((config.heartbeatInterval?.times(1_000L)) ?: 0L)
            }
        }
    }
}
