package com.bradara.feature.lineups.data

import com.bradara.feature.common.datamodels.lineup.GoalEventData

/**
 * A player's goals: all of them, the own goals and the scored ones.
 */
data class PlayerGoals(
    val goals: ArrayList<GoalEventData>,
    val ownGoals: ArrayList<GoalEventData>,
    val scoredGoals: ArrayList<GoalEventData>
)
