/*
 * Decides whether the notification message card shows: only when it was not dismissed recently and
 * notifications are off system-wide or at least one channel is disabled.
 */
package com.bradara.calmetra.quizcore.overview.business.interactor.notification

import com.bradara.calmetra.core.library.model.NotificationChannel
import com.bradara.calmetra.quizcore.overview.NotificationMessageCardPrefManager
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class GetMessageCardVisibilityUseCase @Inject constructor() {

    companion object {
        private const val ALLOWED_ELAPSED_TIME_IN_DAY = 30
    }

    operator fun invoke(
        enabledNotification: Boolean,
        channels: List<NotificationChannel>,
        cardData: NotificationMessageCardPrefManager.MessageCardData?
    ): UseCaseResult {

        // Null card data counts as never dismissed, so only the notification state decides.
        val isDismissed = cardData?.let {
                // Whole days since the stored update, truncated; 30.9 days gives 30 and the
                // dismissal still holds, while 31 days exceeds the window and the card can show
                // again.
                val dismissedDayDiff = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - it.updatedAt)
                val wasDismissedInLastXDays = dismissedDayDiff <= ALLOWED_ELAPSED_TIME_IN_DAY
                if (wasDismissedInLastXDays) {
                    return@let it.isDismissed
                } else {
                    return@let false
                }
            } ?: false

        return if (!isDismissed && (!enabledNotification || channels.any { !it.isEnabled })) {
            UseCaseResult.Show
        } else {
            UseCaseResult.Hide
        }
    }

    sealed class UseCaseResult {
        data object Show: UseCaseResult()
        data object Hide: UseCaseResult()
    }
}
