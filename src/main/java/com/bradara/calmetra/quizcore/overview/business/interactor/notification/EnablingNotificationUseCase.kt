/*
 * Turns the callback-based enableNotification call into a cold Flow, emitting each Boolean the
 * callback reports.
 */
package com.bradara.calmetra.quizcore.overview.business.interactor.notification

import com.bradara.calmetra.quizcore.core.business.ghcore.NotificationServices
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

class EnablingNotificationUseCase @Inject constructor(
    private val notificationService: NotificationServices
) {

    operator fun invoke(): Flow<Boolean> {
        return channelFlow {
            notificationService.enableNotification { trySend(it) }
            // Keeps the flow open until the collector cancels, so callbacks that arrive after the
            // block returns still reach it.
            awaitClose()
        }
    }
}
