/*
 * Carries what a goal notification shows: optional scorer image, a score text builder, an optional
 * overall score and a competition id.
 */
package com.bradara.android.core.component.ui.compose.matchnofication

import com.bradara.feature.common.components.ComposeStringBuilder

data class GoalInAppNotificationData(
    val scorerLogo: String?,
    val scoresText: ComposeStringBuilder,
    val overallScoreText: String?,
    val competitionId: String
)
