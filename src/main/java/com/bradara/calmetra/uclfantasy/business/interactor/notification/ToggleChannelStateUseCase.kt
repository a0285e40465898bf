/*
 * Flips one notification channel's enabled flag by reading the channel list, finding the channel
 * by id, and asking NotificationServices to set the opposite state.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.notification

import com.bradara.calmetra.core.library.model.NotificationChannel
import com.bradara.calmetra.uclfantasy.business.ghcore.NotificationServices
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ToggleChannelStateUseCase @Inject constructor(
    private val notificationService: NotificationServices
) {
    suspend operator fun invoke(channelId: String): NotificationChannel? {
        return withContext(Dispatchers.Default) {
            val channels = notificationService.getNotificationChannels()
            // A null channel list or an unknown id returns null before any write is attempted.
            val originalChannel = channels?.firstOrNull { it.id == channelId } ?: return@withContext null
            val newState = !originalChannel.isEnabled
            
            val result = notificationService.setNotificationChannel(channelId, newState)
            // Only an explicit true yields the updated copy; false or null both give null, the
            // same as a missing channel.
            if (result == true) {
                originalChannel.copy(isEnabled = newState)
            } else {
                null
            }
        }
    }
}
