/*
 * Records that the notification popup was shown for the currently stored user by writing a
 * NotificationPopupUserData keyed by that user's guid through PreferenceManager.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.notification

import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class MarkNotificationPopupAsShownUseCase @Inject constructor(
    private val preferenceManager: PreferenceManager
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.Default) {
            // Only the first emitted user is read; if it is null, nothing is written and the call
            // just returns.
            val user = preferenceManager.user.first() ?: return@withContext
            preferenceManager.setNotificationPopupShown(
                PreferenceManager.NotificationPopupUserData(
                    user.guid,
                    true
                )
            )
        }
    }
}
