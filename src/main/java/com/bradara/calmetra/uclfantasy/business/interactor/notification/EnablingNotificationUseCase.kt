/*
 * Turns the notification service's callback-based enable request into a flow of booleans. Each
 * callback result is offered to the flow without suspending.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.notification

import com.bradara.calmetra.uclfantasy.business.ghcore.NotificationServices
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class EnablingNotificationUseCase @Inject constructor(
        private val notificationService: NotificationServices
) {
    operator fun invoke(): Flow<Boolean> = callbackFlow {

        notificationService.enableNotification {
            trySend(it)
        }
        // Keeps the flow open after the request is started, so later callbacks still arrive, until
        // the collector cancels.
        awaitClose()
    }
}
