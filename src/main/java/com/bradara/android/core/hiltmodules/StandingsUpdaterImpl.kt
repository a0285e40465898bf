/*
 * Adapts StandingsBaseUpdater to StandingsUpdater: the base updater holds the pending Runnable and
 * does the scheduling. cancel removes that Runnable from the base updater's handler.
 */
package com.bradara.android.core.hiltmodules

import com.bradara.android.core.helper.RoundsProvider
import com.bradara.feature.common.datamodels.general.Round
import com.bradara.feature.standings.data.provider.StandingsUpdater
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class StandingsUpdaterImpl(
    private val baseUpdater: StandingsBaseUpdater,
    private val scope: CoroutineScope,
    private val roundsProvider: RoundsProvider
) : StandingsUpdater {
    override val updateRunnable: Runnable?
        get() {
            return baseUpdater.pendingTask
        }

    override fun setUpdateRunnable(runnable: Runnable) {
        baseUpdater.pendingTask = runnable
    }

    override fun scheduleUpdate(delay: Int) {
        baseUpdater.scheduleUpdate(delay)
    }

    override fun initialize(competitionId: String, initBlock: (Round) -> Unit) {
        scope.launch {
            // collectLatest calls initBlock for every active round in each emitted list and skips
            // null lists. cancel does not stop this coroutine.
            roundsProvider.getRounds(competitionId).collectLatest {
                it?.forEach {
                    if (it.active) {
                        initBlock.invoke(it)
                    }
                }
            }
        }
    }

    /**
     * Clearing the task leaves updateRunnable null until setUpdateRunnable is called again.
     */
    override fun cancel() {
        baseUpdater.pendingTask?.let {
            baseUpdater.handler.removeCallbacks(it)
            baseUpdater.pendingTask = null
        }
    }
}
