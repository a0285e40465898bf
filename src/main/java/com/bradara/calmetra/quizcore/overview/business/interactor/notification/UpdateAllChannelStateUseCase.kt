/*
 * Writes the same enabled value to every channel the service reports, one call per channel on the
 * IO dispatcher. It returns updated copies of the channels whose write succeeded.
 */
package com.bradara.calmetra.quizcore.overview.business.interactor.notification

import com.bradara.calmetra.core.library.model.NotificationChannel
import com.bradara.calmetra.quizcore.core.business.ghcore.NotificationServices
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateAllChannelStateUseCase @Inject constructor(private val notificationService: NotificationServices) {
    suspend operator fun invoke(enabled: Boolean): List<NotificationChannel> =
        withContext(Dispatchers.IO) {
            val channels = notificationService.getNotificationChannels()

            // Channels whose update failed are left out of the result
            channels.map { channel ->
                val success = notificationService.setNotificationChannel(channel.id, enabled)
                // Only a result equal to true counts as success; three channels with one failed
                // write yield two items.
                if (success == true) channel.copy(isEnabled = enabled) else null
            }.filterNotNull()
        }
}
