/*
 * Records that the notification message card was dismissed for the current tour. It stores the
 * tour id, a dismissed flag and the current time through the preference manager. The saved time is
 * what lets the visibility check expire the dismissal later.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.notification

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.NotificationMessageCardPrefManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DismissNotificationCardUseCase @Inject constructor(
        private val notificationMessageCardPrefManager: NotificationMessageCardPrefManager,
        private val store: Store
) {
    suspend operator fun invoke(): Unit = withContext(Dispatchers.Default) {
        // With no config, the null-safe call yields null, and Kotlin's toString on null gives the
        // text "null".
        val tourId = store.config?.TOURID.toString()
        notificationMessageCardPrefManager.setMessageCardData(
                NotificationMessageCardPrefManager.MessageCardData(
                        tourId = tourId,
                        isDismissed = true,
                        updatedAt = System.currentTimeMillis()
                )
        )
    }
}
