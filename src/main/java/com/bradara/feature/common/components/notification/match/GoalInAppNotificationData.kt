/*
 * Holds the display data for a goal notification: scorer logo, score texts and a competition id.
 */
package com.bradara.feature.common.components.notification.match

import com.bradara.feature.common.components.ComposeStringBuilder

data class GoalInAppNotificationData(
    val scorerLogo: String?,
    val scoresText: ComposeStringBuilder,
    val overallScoreText: String?,
    val competitionId: String
)
