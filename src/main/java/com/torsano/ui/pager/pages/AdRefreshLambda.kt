/*
 * Starts playback setup, then either reloads the page's media from position 0 or clears the
 * player's media, depending on two coordinator flags.
 */
package com.torsano.ui.pager.pages

import androidx.lifecycle.viewModelScope
import com.torsano.ui.customviews.MediaRequest
import kotlinx.coroutines.launch

internal class AdRefreshLambda(private val coordinator: PollCoordinator2) : suspend (Boolean) -> Unit {
public override suspend fun invoke(isAdSlot: Boolean) {
coordinator.viewModelScope.launch(block = PlaybackSetupAction(coordinator))
// Example: last ad load at 1000 ms and now 1300 ms gives 300, which is not above 400, so no reload
// happens.
if (coordinator.combinedState2.value as Boolean) {
// Skip reloading when the last ad load happened less than 400 ms ago
if ((System.currentTimeMillis() - coordinator.lazyUserPrefs.value.get().lastAdLoadTime) > 400L) coordinator.storytellerPlayer3.loadMedia(coordinator.mediaId, 0, coordinator.page.isAd, MediaRequest.Default)
} else if (coordinator.adPending.value as Boolean) coordinator.storytellerPlayer3.setMediaId(null)
}
}
