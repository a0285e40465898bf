/*
 * Reacts to the notification popup flow. Each true value logs the notifications screen, shows a
 * bottom popup with translated texts, and reports the popup as shown, while false is ignored.
 * Accepting enables the only channel directly or opens the channel settings dialog. Skipping shows
 * an info message at the fragment's inset.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home

import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.analytics.EventName
import com.bradara.calmetra.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.calmetra.uclfantasy.framework.ui.notification_settings.NotificationChannelSettingsDialogFragment
import com.bradara.calmetra.uclfantasy.framework.ui.team.MessageData
import com.bradara.calmetra.uclfantasy.framework.ui.team.PopupButton
import com.bradara.calmetra.uclfantasy.framework.ui.team.showMessage
import kotlinx.coroutines.flow.FlowCollector

class NotificationPopupCollector(private val fragment: HomeFragment) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {

        if (value) {
            fragment.track.trackScreen(
                fragment.requireActivity(),
                fragment.track.getScreenParams(TrackConstant.FANTASY_NOTIFICATIONS)
            )

            fragment.bottomPopupMessage.showBottomPopup(
                R.drawable.uclfantasy_ic_fantasy_notification_popup,
                fragment.store.getTranslation("notifPopupTitle"),
                fragment.store.getTranslation("notifPopupDescription"),
                buttonPrimary = PopupButton(fragment.store.getTranslation("notifOnBtn")) {
                    acceptNotificationPopup(fragment)
                },
                buttonSecondary = PopupButton(fragment.store.getTranslation("notNowBtn")) {
                    skipNotificationPopup(fragment)
                }
            )

            // The popup counts as shown as soon as it is displayed, before the user taps either
            // button.
            fragment.sharedNotificationViewModel.markNotificationPopupAsShown()
        }
    }

    private fun acceptNotificationPopup(fragment: HomeFragment) {
        // Both buttons log under EventName.CreateTeam with the overview screen params.
        fragment.track.event("Accept notifications", eventName = EventName.CreateTeam, screenParams = fragment.track.getScreenParams(TrackConstant.FANTASY_OVERVIEW))

        val channels = fragment.sharedNotificationViewModel.notificationChannels.value
        // Only a list of exactly one channel is enabled directly. An empty or longer list opens
        // the settings dialog, so channels[0] is read only when it exists.
        if (channels.size == 1) {
            fragment.sharedNotificationViewModel.enableNotifications(channels[0])
        } else {
            NotificationChannelSettingsDialogFragment.show(
                fragmentManager = fragment.childFragmentManager,
                from = NotificationChannelSettingsDialogFragment.InvokedFrom.POPUP
            )
        }

    }

    private fun skipNotificationPopup(fragment: HomeFragment) {
        fragment.track.event("Skip notifications", eventName = EventName.CreateTeam, screenParams = fragment.track.getScreenParams(TrackConstant.FANTASY_OVERVIEW))

        fragment.showMessage(
            messageData = MessageData.info(
                message = fragment.store.getTranslation("notifPermissionDeclineToastMsg"),
                icon = R.drawable.uclfantasy_ic_info_notification_disabled
            ),
            inset = fragment.inset
        )

    }
}
