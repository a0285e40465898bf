/*
 * Flips the enabled state of one notification channel, found by id in the service's current list.
 * It returns an updated copy, or null when the id is unknown or the write fails.
 */
package com.bradara.calmetra.quizcore.overview.business.interactor.notification

import com.bradara.calmetra.core.library.model.NotificationChannel
import com.bradara.calmetra.quizcore.core.business.ghcore.NotificationServices
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ToggleChannelStateUseCase @Inject constructor(private val notificationService: NotificationServices) {
    suspend operator fun invoke(channelId: String): NotificationChannel? =
        withContext(Dispatchers.IO) {
            val channel =
                notificationService.getNotificationChannels().find { it.id == channelId }
                    ?: return@withContext null

            // Example: a channel with isEnabled false is written as true.
            val newState = !channel.isEnabled

            val success = notificationService.setNotificationChannel(channelId, newState)

            // Only a result equal to true counts as success.
            if (success == true) channel.copy(isEnabled = newState) else null
        }
}
