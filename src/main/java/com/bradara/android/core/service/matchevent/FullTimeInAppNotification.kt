/*
 * Pairs a match wrapper with the heads-up data shown when a match reaches full time.
 */
package com.bradara.android.core.service.matchevent

import com.bradara.android.core.helper.MatchWrapper

data class FullTimeInAppNotification(
    val wrapper: MatchWrapper,
    val notification: HeadsUpNotificationData
) : MatchNotification()
