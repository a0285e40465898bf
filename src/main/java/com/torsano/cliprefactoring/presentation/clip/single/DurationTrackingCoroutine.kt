/*
 * Starts or pauses the view model's duration tracker depending on whether the screen is resumed
 * and tracking is enabled, so accumulatedTime sums only resumed intervals.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle

internal suspend fun durationTrackingCoroutine(
    viewModel: ClipPlayerViewModel,
    lifecycleState: MutableState<Lifecycle.State>,
    enableDurationTracking: Boolean,
) {

    val tracker = viewModel.durationViewedManager

    if (lifecycleState.value == Lifecycle.State.RESUMED && enableDurationTracking) {

        // The isRunning check stops a repeated resumed call from resetting startTime mid-interval.
        if(!tracker.isRunning) tracker.apply {
            startTime = System.currentTimeMillis()
            isRunning = true
        }

        viewModel.clip.apply {
            analyticsTracker = tracker
        }

    } else {

        if (tracker.isRunning) tracker.apply {
            // Adds the closed interval, e.g. startTime 1000 and now 4500 adds 3500 ms.
            accumulatedTime += System.currentTimeMillis() - startTime
            isRunning = false
        }

    }

}
