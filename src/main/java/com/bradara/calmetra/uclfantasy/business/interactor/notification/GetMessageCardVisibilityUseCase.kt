/*
 * Decides whether the notification message card is shown. It combines a stored dismissal, which
 * expires after 30 days, with the fpl flag and the channel states.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.notification

import com.bradara.calmetra.core.library.model.NotificationChannel
import com.bradara.calmetra.uclfantasy.business.data.NotificationMessageCardPrefManager
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class GetMessageCardVisibilityUseCase @Inject constructor() {

    companion object {
        private const val ALLOWED_ELAPSED_TIME_IN_DAY = 30
    }

    sealed class UseCaseResult {
        object Show : UseCaseResult()
        object Hide : UseCaseResult()
    }

    operator fun invoke(
            fpl: Boolean,
            notificationChannels: List<NotificationChannel>,
            messageCardData: NotificationMessageCardPrefManager.MessageCardData?
    ): UseCaseResult {

        var isDismissed = false
        messageCardData?.let {
            val difference = System.currentTimeMillis() - it.updatedAt
            // toDays truncates. For example, 30 days and 23 hours counts as 30, so the dismissal
            // still holds, while 31 days ends it.
            val differenceInDay = TimeUnit.MILLISECONDS.toDays(difference)

            isDismissed = if (differenceInDay <= ALLOWED_ELAPSED_TIME_IN_DAY) {
                it.isDismissed
            } else false
        }

        // When fpl is true, the card shows only if at least one channel is disabled. An empty
        // channel list therefore hides it. When fpl is false, only a dismissal hides the card.
        val show = !isDismissed && if (fpl) {
            notificationChannels.any { !it.isEnabled }
        } else true

        return show.toUseCaseResult()
    }

    private fun Boolean.toUseCaseResult(): UseCaseResult {
        return when (this) {
            true -> UseCaseResult.Show
            false -> UseCaseResult.Hide
        }
    }
}
