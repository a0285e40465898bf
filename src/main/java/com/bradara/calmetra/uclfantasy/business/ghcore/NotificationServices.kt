/*
 * Defines the notification operations the app uses: queries suspend and return nullable results,
 * while enableNotification reports through a callback that defaults to doing nothing.
 */
package com.bradara.calmetra.uclfantasy.business.ghcore

import com.bradara.calmetra.core.library.model.NotificationChannel
import com.bradara.calmetra.core.library.model.NotificationsData

interface NotificationServices {

    suspend fun getNotificationChannels() : List<NotificationChannel>?

    suspend fun setNotificationChannel(channelId : String, isEnabled : Boolean) : Boolean?

    suspend fun getNotificationSettings() : NotificationsData?

    fun enableNotification(callback: (Boolean) -> Unit = {})
}
