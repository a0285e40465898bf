package com.bradara.feature.standings.data.provider

import com.bradara.feature.simulator.presentation.SimulatorLambdaDispatcher

/**
 * Provides update behaviour
 */
interface StandingsUpdater {
    fun setUpdateRunnable(runnable: Runnable)
    fun scheduleUpdate(schedule: Int)
    fun observeCompetition(competitionId: String, listener: SimulatorLambdaDispatcher)
    /**
     * Null means no runnable is set, and callers then install a new one before scheduling.
     */
    fun getUpdateRunnable(): Runnable?
    fun cancel()
}
