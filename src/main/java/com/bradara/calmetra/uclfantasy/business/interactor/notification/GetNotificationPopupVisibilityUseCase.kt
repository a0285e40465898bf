/*
 * Decides whether to show the notification popup. It reads the stored "popup shown" record and the
 * current user, each as the first value of its preference flow.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.notification

import com.bradara.calmetra.core.library.model.NotificationChannel
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class GetNotificationPopupVisibilityUseCase @Inject constructor(
        private val preferenceManager: PreferenceManager
) {

    sealed class UseCaseResult {
        object Show : UseCaseResult()
        object DoNotShow : UseCaseResult()
    }

    suspend operator fun invoke(
            isUserLoggedIn: Boolean,
            notificationChannels: List<NotificationChannel>
    ): UseCaseResult {
        val notificationShownUserData = preferenceManager.notificationShownUserData.first()
        val user = preferenceManager.user.first()

        // The record counts only for the same user and only when marked shown. A missing record, a
        // different guid or isShown false all lead to the checks below.
        if (user?.guid != notificationShownUserData?.userGuid || notificationShownUserData == null || !notificationShownUserData.isShown) {
            // Logged-out users see the popup whatever the channel states.
            if (!isUserLoggedIn) return UseCaseResult.Show

            val isChannelDisabled = notificationChannels.any { !it.isEnabled }
            if (isChannelDisabled) return UseCaseResult.Show
        }

        // This is reached when the popup was already shown to this user, or when a logged-in user
        // has every channel enabled.
        return UseCaseResult.DoNotShow
    }
}
