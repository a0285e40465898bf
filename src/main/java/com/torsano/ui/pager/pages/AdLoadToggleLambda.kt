/*
 * Restarts the ad slot loader when enabled is true and only stops it when false, so
 * coordinator.job2 holds at most one running loader.
 */
package com.torsano.ui.pager.pages

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class AdLoadToggleLambda(private val coordinator: PollCoordinator2) : suspend (Boolean) -> Unit {
public override suspend fun invoke(enabled: Boolean) {
coordinator.job2?.cancel()
if (enabled) coordinator.job2 = coordinator.viewModelScope.launch(block = AdSlotLoaderLambda(coordinator))
}
}
