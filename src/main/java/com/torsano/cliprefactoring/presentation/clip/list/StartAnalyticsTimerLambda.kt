/*
 * Starts the view model's analytics timer at the current time, and a timer already running keeps
 * its first start time.
 */
package com.torsano.cliprefactoring.presentation.clip.list

class StartAnalyticsTimerLambda(
    private val viewModel: ClipListViewModel
) : () -> Unit {
    override fun invoke() {
        with(viewModel.analyticsTimer) {
            if (!isRunning) {
                startTime = System.currentTimeMillis()
                isRunning = true
            }
        }
    }
}
