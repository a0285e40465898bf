/*
 * Pairs a match wrapper with heads-up notification data as one MatchNotification value.
 */
package com.bradara.android.core.service.matchevent

import com.bradara.android.core.helper.MatchWrapper

data class PenaltyShootOutInAppNotification(
    val wrapper: MatchWrapper,
    val notification: HeadsUpNotificationData,
) : MatchNotification()
