/*
 * Declares storage of whether the notification popup was shown for a user, and a stream to observe
 * it.
 */
package com.bradara.calmetra.quizcore.core.business.data

import kotlinx.coroutines.flow.Flow

interface PreferenceManager {

    suspend fun setNotificationPopupShown(
        userData: NotificationPopupUserData
    )

    /**
     * The nullable type means observers must handle the case where no data is present.
     */
    val notificationShownUserData: Flow<NotificationPopupUserData?>

    class NotificationPopupUserData(
        val userGuid: String,
        val isShown: Boolean,
    )

}
