package com.torsano.domain.usecases.analytics

/**
 * Measures how long an item has been viewed: time is counted only between a start and a pause,
 * so the viewed duration is [accumulatedTime] plus, while [isRunning], the time since [startTime].
 */
class AnalyticsTimer {
    var startTime: Long = 0L
    var isRunning: Boolean = false
    var accumulatedTime: Long = 0L

    /** Adds the running interval to [accumulatedTime]; a second pause adds nothing. */
    fun pause() {
        if (isRunning) {
            accumulatedTime += System.currentTimeMillis() - startTime
            isRunning = false
        }
    }

    /** Starts a new interval unless one is already running. */
    fun resume() {
        if (!isRunning) {
            startTime = System.currentTimeMillis()
            isRunning = true
        }
    }

    /** Drops all counted time. */
    fun reset() {
        startTime = 0L
        accumulatedTime = 0L
        isRunning = false
    }
}
