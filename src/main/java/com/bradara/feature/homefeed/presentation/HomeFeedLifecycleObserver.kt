/*
 * Sends the home screen tracking definition to the global tracker on every ON_RESUME event, so
 * each resume counts as a screen view; all other lifecycle events are ignored.
 */
package com.bradara.feature.homefeed.presentation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.trackScreenWithConfig

class HomeFeedLifecycleObserver(
    private val viewModel: HomeFeedV2ViewModel,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            GlobalTrackerHelper.trackScreenWithConfig(viewModel.cardsTracking.homeScreenTracking.definition())
        }
    }
}
