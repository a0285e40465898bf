/*
 * Carries a match wrapper together with the goal event that the goal header notification shows.
 */
package com.bradara.android.core.service.matchevent

import com.bradara.android.core.helper.MatchWrapper
import com.bradara.feature.match.ui.data.legacy.PlayerEventDataModelImpl

data class GoalHeaderNotification(
    val wrapper: MatchWrapper,
    val goalData: PlayerEventDataModelImpl
) : MatchNotification()
