/*
 * Implements NotificationServices by forwarding each call to FantasyCalmeTra, which adds the app's
 * client id. The suspend methods switch to Dispatchers.IO with withContext, so a caller on the
 * main thread suspends instead of blocking, while enableNotification does not suspend and passes
 * its callback straight through.
 */
package com.bradara.calmetra.uclfantasy.business.ghcore

import com.bradara.calmetra.core.library.model.NotificationChannel
import com.bradara.calmetra.core.library.model.NotificationsData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A stateless wrapper over FantasyCalmeTra, so every injected instance behaves the same.
 */
class CalmeTraNotificationServicesImpl @Inject constructor() : NotificationServices {

    override fun enableNotification(callback: (Boolean) -> Unit) {
        FantasyCalmeTra.enableNotifications(callback)
    }

    override suspend fun getNotificationChannels(): List<NotificationChannel>? {
        return withContext(Dispatchers.IO) {
            FantasyCalmeTra.getNotificationChannels()
        }
    }

    /**
     * The settings come from areNotificationsEnabled, and its nullable result is returned
     * unchanged, so callers must handle null.
     */
    override suspend fun getNotificationSettings(): NotificationsData? {
        return withContext(Dispatchers.IO) {
            FantasyCalmeTra.areNotificationsEnabled()
        }
    }

    override suspend fun setNotificationChannel(
        channelId: String,
        isEnabled: Boolean
    ): Boolean? {
        return withContext(Dispatchers.IO) {
            FantasyCalmeTra.setNotificationChannel(channelId, isEnabled)
        }
    }
}
