/*
 * Implements NotificationServices by handing every call to QuizCalmeTraConstant. The three
 * suspending methods return its results unchanged, and enableNotification passes its callback
 * straight through.
 */
package com.bradara.calmetra.quizcore.core.business.ghcore

import com.bradara.calmetra.quizcore.QuizCalmeTraConstant
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CalmeTraNotificationServicesImpl @Inject constructor(
) : NotificationServices {

    /**
     * Each suspending call switches to Dispatchers.IO so QuizCalmeTraConstant runs off the
     * caller's thread, such as main.
     */
    override suspend fun getNotificationChannels() = withContext(Dispatchers.IO) {
        QuizCalmeTraConstant.getNotificationChannels()
    }

    override suspend fun setNotificationChannel(channelId: String, enabled: Boolean) =
        withContext(Dispatchers.IO) {
            QuizCalmeTraConstant.setNotificationChannel(channelId, enabled)
        }

    override suspend fun getNotificationSettings() = withContext(Dispatchers.IO) {
        QuizCalmeTraConstant.areNotificationsEnabled()
    }

    /**
     * Not suspending and not moved to IO, so this runs on the caller's thread; the result arrives
     * only through the callback.
     */
    override fun enableNotification(callback: (enable: Boolean) -> Unit) {
        QuizCalmeTraConstant.enableNotifications(callback)
    }
}
