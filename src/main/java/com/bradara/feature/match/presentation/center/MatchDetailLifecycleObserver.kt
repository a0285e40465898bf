/*
 * Ties the view model's ad polling job to the lifecycle it observes and keeps at most one job in
 * adJob.
 */
package com.bradara.feature.match.presentation.center

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.bradara.feature.core.utils.startCoroutineTimer

class MatchDetailLifecycleObserver(
    private val viewModel: MatchDetailScreenViewModel,
) : LifecycleEventObserver {
    // Restarts the ad polling timer on resume and stops it on stop.
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        if (event == Lifecycle.Event.ON_RESUME) {
            // Any running job is cancelled first, so repeated ON_RESUME events don't leave a
            // second timer calling pollForAd through MatchDetailPollingAction mode 0.
            viewModel.adJob?.cancel(null)
            viewModel.adJob = null
            viewModel.adJob = startCoroutineTimer(100L, viewModel.viewModelScope, MatchDetailPollingAction(viewModel, 0))
        }

        if (event == Lifecycle.Event.ON_STOP) {
            viewModel.adJob?.cancel(null)
            viewModel.adJob = null
        }
    }
}
