/*
 * Holds the data, tracking definition and unique id of a goal celebration notification that is
 * shown over a match.
 */
package com.bradara.android.core.service.matchevent

import com.bradara.feature.common.components.emotivegoalcelebration.models.EmotiveGoalNotificationData
import com.bradara.feature.core.tracking.ScreenTrackingDefinition

data class EmotiveGoalNotification(
    val uniqueId: String,
    val data: EmotiveGoalNotificationData,
    val tracking: ScreenTrackingDefinition?,
) : MatchNotification()
