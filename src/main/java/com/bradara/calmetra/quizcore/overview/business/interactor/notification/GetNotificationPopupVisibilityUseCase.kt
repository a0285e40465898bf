/*
 * Decides whether to show the notification popup for the current login by comparing the active
 * session's user with the user saved in the popup preference, then requiring notifications to be
 * off or some channel disabled.
 */
package com.bradara.calmetra.quizcore.overview.business.interactor.notification

import com.bradara.calmetra.core.library.model.NotificationChannel
import com.bradara.calmetra.quizcore.core.business.data.PreferenceManager
import com.bradara.calmetra.quizcore.core.preference.SessionCache
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class GetNotificationPopupVisibilityUseCase @Inject constructor(
    private val preferenceManager: PreferenceManager,
    private val sessionCache: SessionCache
) {

    sealed class UseCaseResult {
        data object Show : UseCaseResult()
        data object DoNotShow : UseCaseResult()
    }

    suspend operator fun invoke(
        isSystemNotificationEnabled: Boolean,
        notificationChannels: List<NotificationChannel>
    ): UseCaseResult {
        // Both reads take only the first value of their flows, so the decision uses a snapshot
        // rather than tracking later changes.
        val notificationPopupPrefData = preferenceManager.notificationShownUserData.first()
        val currentUserId = sessionCache.activeSession.first()
        // Show when the saved entry is for another user or absent, or when it is for this user but
        // isShown is not true; a null isShown for the same user still shows.
        val shouldShowPopupForLogin = currentUserId != notificationPopupPrefData?.userGuid
                || (notificationPopupPrefData?.userGuid == currentUserId && notificationPopupPrefData?.isShown != true)
        return if (shouldShowPopupForLogin && (!isSystemNotificationEnabled ||
            notificationChannels.any { !it.isEnabled })
        ) {
            UseCaseResult.Show
        } else {
            UseCaseResult.DoNotShow
        }
    }
}
