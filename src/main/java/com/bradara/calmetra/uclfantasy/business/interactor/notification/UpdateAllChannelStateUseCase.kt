/*
 * Sets every notification channel to one enabled state with one service call per channel, and
 * returns updated copies of only the channels the service confirmed.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.notification

import com.bradara.calmetra.core.library.model.NotificationChannel
import com.bradara.calmetra.uclfantasy.business.ghcore.NotificationServices
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateAllChannelStateUseCase @Inject constructor(
    private val notificationService: NotificationServices
) {
    suspend operator fun invoke(enabled: Boolean): List<NotificationChannel> {
        return withContext(Dispatchers.Default) {
            val channels = notificationService.getNotificationChannels()
            // A null list gives an empty result. Unconfirmed channels are dropped: five channels
            // with two failed writes return three entries.
            channels.orEmpty().mapNotNull { channel ->
                val result = notificationService.setNotificationChannel(channel.id, enabled)
                if (result == true) {
                    channel.copy(isEnabled = enabled)
                } else {
                    null
                }
            }
        }
    }
}
