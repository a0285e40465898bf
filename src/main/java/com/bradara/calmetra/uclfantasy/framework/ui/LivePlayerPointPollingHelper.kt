package com.bradara.calmetra.uclfantasy.framework.ui

import com.bradara.calmetra.uclfantasy.business.interactor.PollAndCacheLivePlayerPointsUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Runs the live player points polling (which caches each round's points in the preferences) while
 * the game asks for it. One poll runs at a time; a second start while one runs does nothing.
 */
class LivePlayerPointPollingHelper @Inject constructor(
    private val pollAndCacheLivePlayerPoints: PollAndCacheLivePlayerPointsUseCase
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var pollingJob: Job? = null

    fun startLivePlayerPointPolling() {
        if (pollingJob?.isActive == true) return
        pollingJob = scope.launch { pollAndCacheLivePlayerPoints().collect() }
    }

    fun stopLivePlayerPointPolling() {
        pollingJob?.cancel()
        pollingJob = null
    }

    fun cancelAllJobs() {
        scope.coroutineContext.cancelChildren()
        pollingJob = null
    }
}
