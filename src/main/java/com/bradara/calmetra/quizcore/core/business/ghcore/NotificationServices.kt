/*
 * Declares access to notification channels and settings: three suspending calls and one
 * callback-based request to turn notifications on.
 */
package com.bradara.calmetra.quizcore.core.business.ghcore

import com.bradara.calmetra.core.library.model.NotificationChannel
import com.bradara.calmetra.core.library.model.NotificationsData

interface NotificationServices {
    suspend fun getNotificationChannels(): List<NotificationChannel>

    suspend fun setNotificationChannel(
        channelId: String,
        isSwitchEnabled: Boolean
    ): Boolean?

    suspend fun getNotificationSettings(): NotificationsData

    /**
     * The empty default callback lets callers ask to enable notifications without handling the
     * result.
     */
    fun enableNotification(callback: (enable: Boolean) -> Unit = {})
}
