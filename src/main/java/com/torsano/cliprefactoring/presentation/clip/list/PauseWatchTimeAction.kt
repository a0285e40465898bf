/*
 * Pauses the view model's analytics timer by adding the milliseconds since startTime to
 * accumulatedTime; a stopped timer is left alone, so repeated calls never count the same span
 * twice.
 */
package com.torsano.cliprefactoring.presentation.clip.list

internal class PauseWatchTimeAction(private val viewModel: ClipListViewModel) {
    operator fun invoke() {
        val timer = viewModel.analyticsTimer
        if (timer.isRunning) {
            timer.accumulatedTime += System.currentTimeMillis() - timer.startTime
            timer.isRunning = false
        }
    }
}
