package com.bradara.feature.standings.data.provider

import com.bradara.feature.common.datamodels.general.Round

/**
 * Provides update behaviour
 */
interface StandingsUpdater {
    /**
     * Null means no runnable is set, and callers then install a new one before scheduling.
     */
    val updateRunnable: Runnable?
    fun setUpdateRunnable(runnable: Runnable)
    fun scheduleUpdate(delay: Int)
    /** Runs initBlock with each active round of the competition, as its rounds come in. */
    fun initialize(competitionId: String, initBlock: (Round) -> Unit)
    fun cancel()
}
