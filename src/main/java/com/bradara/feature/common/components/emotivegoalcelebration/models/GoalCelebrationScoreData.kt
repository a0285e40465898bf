/*
 * Holds a goal's score state: the target, both team scores, the minute text and its slot.
 */
package com.bradara.feature.common.components.emotivegoalcelebration.models

import com.bradara.feature.common.components.ComposeStringBuilder

data class GoalCelebrationScoreData(
    val targetScore: Int,
    val homeTeamScore: Int,
    val awayTeamScore: Int,
    val minute: ComposeStringBuilder,
    val slot: GoalSlot
)
