/*
 * No-argument callback built from either a goal in-app notification or an info prompt; the
 * constructor used fixes both kind and the payload type, so the casts in invoke line up with it.
 * For a goal it opens the match detail screen unless that match is already selected; for a prompt
 * it runs the prompt's dismiss callback and clears the activity's prompt state. Every call returns
 * Unit.
 */
package com.bradara.ucl.ui

import com.bradara.android.core.service.matchevent.GoalInAppNotification
import com.bradara.android.core.ui.matchdetail.MatchDetailFragmentV2
import com.bradara.feature.common.datamodels.infoprompt.InfoPromptDataModel
import com.bradara.feature.core.navigation.toMatchDetailOpenerData

class MainActivityNotificationAction : () -> Any? {

    private val kind: Int
    private val activity: MainActivity
    private val payload: Any

    constructor(
        notification: GoalInAppNotification,
        activity: MainActivity
    ) {
        this.kind = 0
        this.activity = activity
        this.payload = notification
    }

    constructor(
        data: InfoPromptDataModel,
        activity: MainActivity
    ) {
        this.kind = 1
        this.activity = activity
        this.payload = data
    }

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // This cast holds because kind 0 is set only by the notification constructor.
                val payload = payload as GoalInAppNotification
                val matchWrapper = payload.matchWrapper
                val selectedItem = activity.matchEventNotificationService.selectedMatchId

                // Only open the match detail when it is not the match already shown
                val fragment: MatchDetailFragmentV2? =
                    if (selectedItem != matchWrapper.matchId.id) {
                        activity.matchDetailOpener.createMatchDetailFragment(
                            matchWrapper.toMatchDetailOpenerData()
                        )
                    } else {
                        null
                    }

                if (fragment != null) {
                    activity.navigator.attachFragment(fragment)
                }
            }
            else -> {
                // The prompt's own dismiss callback runs first, then setting the flow to null
                // hides the prompt.
                val payload = payload as InfoPromptDataModel
                payload.onDismiss.invoke()
                activity.infoPromptFlow.value = null
            }
        }
        return Unit
    }
}
