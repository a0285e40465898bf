/*
 * Records that the notification popup has been shown for the active session's id, on the IO
 * dispatcher. It returns null without writing when no session is active.
 */
package com.bradara.calmetra.quizcore.overview.business.interactor.notification

import com.bradara.calmetra.quizcore.core.business.data.PreferenceManager
import com.bradara.calmetra.quizcore.core.preference.SessionCache
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class MarkNotificationPopupAsShownUseCase @Inject constructor(
    private val preferenceManager: PreferenceManager,
    private val sessionCache: SessionCache
) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        // first() waits for one emission from the session flow; a null id ends the call before any
        // write.
        val id = sessionCache.activeSession.first() ?: return@withContext null

        preferenceManager.setNotificationPopupShown(
            PreferenceManager.NotificationPopupUserData(id, true)
        )
    }
}
