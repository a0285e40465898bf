/*
 * Sends one screen-tracking event for the highlights login priming page when the observed
 * lifecycle reports ON_CREATE. It reads the competition from the view model's helper, using the
 * view model's competition id. Every other lifecycle event is ignored, so the event is sent once
 * per registration with a lifecycle that goes through creation.
 */
package com.bradara.ucl.ui.highlights

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.trackScreenWithConfig

class LoginPrimingObserver(
    private val viewModel: HighlightsLoginViewModel
) : LifecycleEventObserver {

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // The competition is looked up at event time, not at construction, so it reflects
                // the view model's competitionId at that moment.
                GlobalTrackerHelper.trackScreenWithConfig(
                    ScreenTrackingDefinition(
                        pageType = "priming",
                        innerPageSubType = "login",
                        contentSection2 = "videos",
                        competition = viewModel.competitionGetterHelper.getCompetitionByContextId(
                            viewModel.competitionId
                        ),
                        screenNameSuffix = "video/highlights/primingforlogin/",
                    )
                )
            }

            else -> {}
        }
    }
}
