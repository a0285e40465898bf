/*
 * Bundles the match wrapper, the goal event, the prepared in-app display data and the card
 * tracking model for one goal notification.
 */
package com.bradara.android.core.service.matchevent

import com.bradara.android.core.helper.MatchWrapper
import com.bradara.feature.common.components.notification.match.GoalInAppNotificationData
import com.bradara.feature.core.tracking.card.CardTrackingModel
import com.bradara.feature.match.ui.data.legacy.PlayerEventDataModelImpl

data class GoalInAppNotification(
    val wrapper: MatchWrapper,
    val goalData: PlayerEventDataModelImpl,
    val data: GoalInAppNotificationData,
    val tracking: CardTrackingModel
) : MatchNotification()
