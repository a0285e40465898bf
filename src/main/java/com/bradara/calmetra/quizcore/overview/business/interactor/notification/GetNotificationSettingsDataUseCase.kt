/*
 * Fetches the current notification settings from NotificationServices on the IO dispatcher and
 * returns them to the caller as NotificationsData.
 */
package com.bradara.calmetra.quizcore.overview.business.interactor.notification

import com.bradara.calmetra.core.library.model.NotificationsData
import com.bradara.calmetra.quizcore.core.business.ghcore.NotificationServices
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetNotificationSettingsDataUseCase @Inject constructor(
    private val notificationService: NotificationServices
) {

    suspend operator fun invoke(): NotificationsData {
        // Switching to IO lets main-thread callers suspend here instead of blocking while the
        // settings load.
        return withContext(Dispatchers.IO) {
            notificationService.getNotificationSettings()
        }
    }
}
