/*
 * Decides whether to show a goal highlight for a live or finished match with goals, using the
 * first goal event's minute and whether the score total matches the goal events.
 */
package com.bradara.android.core.helper

import com.bradara.feature.match.ui.data.legacy.EventSubTypeModel
import com.bradara.feature.match.ui.data.legacy.PlayerEventDataModelImpl
import com.bradara.feature.match.ui.data.legacy.TeamScoreDataModelImpl

val MatchWrapper.isScoreFullyRecorded: Boolean
    get() {
        // Null scores count as 0, so a 2–1 score with three goal events is fully recorded.
        return ((this.homeTeamScore as TeamScoreDataModelImpl?)?.total ?: 0) +
            ((this.awayTeamScore as TeamScoreDataModelImpl?)?.total ?: 0) == this.goalEvents.size
    }

val MatchWrapper.hasOwnGoal: Boolean
    get() {
        return (this.goalEvents.firstOrNull() as PlayerEventDataModelImpl?)?.subType == EventSubTypeModel.OWN_GOAL
    }

val MatchWrapper.shouldShowGoalHighlight: Boolean
    get() {
        return (this.isFinished || this.isLive) &&
            this.goalEvents.isNotEmpty() &&
            (this.isLiveScoreUpdated || this.hasOwnGoal) &&
            (this.goalEvents.firstOrNull() as PlayerEventDataModelImpl?)?.let { event ->
                // The live score minute is used when live data exists, otherwise the match's own value
                val liveMatchTime = this.liveScoreData.let { if (it != null) it.minute else this.matchData.minute }
                val eventTime = event.minute
                // A goal at minute 67 passes when the clock shows 67 or less; any null minute
                // gives false.
                liveMatchTime != null && eventTime != null && eventTime >= liveMatchTime && isScoreFullyRecorded
            } ?: false
    }
