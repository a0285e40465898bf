/*
 * Fetches the notification settings from NotificationServices on the Default dispatcher and
 * returns the service's result unchanged, null included.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.notification

import com.bradara.calmetra.core.library.model.NotificationsData
import com.bradara.calmetra.uclfantasy.business.ghcore.NotificationServices
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetNotificationSettingsDataUseCase @Inject constructor(
    private val notificationService: NotificationServices
) {
    suspend operator fun invoke(): NotificationsData? {
        // The service call runs on the Default pool, not the caller's thread.
        return withContext(Dispatchers.Default) {
            notificationService.getNotificationSettings()
        }
    }
}
