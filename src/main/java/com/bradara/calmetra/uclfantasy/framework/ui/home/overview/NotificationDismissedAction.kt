/*
 * Each time the shared notification view model emits on its dismiss-card flow, this action shows
 * an info message with the translated notification-decline text.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview

import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.framework.ui.team.MessageData
import com.bradara.calmetra.uclfantasy.framework.ui.team.showMessage
import kotlinx.coroutines.CoroutineScope

class NotificationDismissedAction(
    private val fragment: OverviewFragment
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the flow completes or the calling coroutine is cancelled. The
        // emitted value is ignored, and only the fact of each emission matters.
        fragment.sharedNotificationViewModel.dismissNotificationCard.collect {
            fragment.showMessage(
                MessageData.info(
                    fragment.store.getTranslation("notifPermissionDeclineToastMsg"),
                    R.drawable.uclfantasy_ic_info_notification_disabled
                ),
                null
            )
        }
    }
}
