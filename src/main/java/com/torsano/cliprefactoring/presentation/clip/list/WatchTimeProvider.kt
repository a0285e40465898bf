/*
 * Returns watch time as the accumulated time plus, while the timer runs, the time since its start.
 * For example, 4000 accumulated and a start 1500 ms ago gives 5500.
 */
package com.torsano.cliprefactoring.presentation.clip.list

internal class WatchTimeProvider(
    private val viewModel: ClipListViewModel
) : () -> Float {
    override fun invoke(): Float {
        val analyticsTimer = viewModel.analyticsTimer
        val isRunning = analyticsTimer.isRunning
        val startTime = analyticsTimer.startTime
        val currentTime = System.currentTimeMillis()
        val accumulatedTime = analyticsTimer.accumulatedTime
        val runningTime = if (isRunning) currentTime - startTime else 0L
        val totalTime = accumulatedTime + runningTime

        return totalTime.toFloat()
    }
}
