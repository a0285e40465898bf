/*
 * Marks the notification message card as dismissed by storing card data flagged true with the
 * current time, which GetMessageCardVisibilityUseCase later checks against its day window.
 */
package com.bradara.calmetra.quizcore.overview.business.interactor.notification

import com.bradara.calmetra.quizcore.core.business.Store
import com.bradara.calmetra.quizcore.overview.NotificationMessageCardPrefManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DismissNotificationCardUseCase @Inject constructor(
    private val notificationMessageCardPrefManager: NotificationMessageCardPrefManager,
    private val store: Store
) {

    suspend operator fun invoke() {
        // The preference write runs on the IO dispatcher so callers can invoke this from the main
        // thread.
        withContext(Dispatchers.IO) {
            val data = NotificationMessageCardPrefManager.MessageCardData("", true, System.currentTimeMillis())
            notificationMessageCardPrefManager.setMessageCardData(data)
        }
    }
}
