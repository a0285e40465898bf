package com.bradara.feature.common.components.emotivegoalcelebration.models

/**
 * The side of the score that a goal goes to.
 */
enum class GoalSlot {
    HOME,
    AWAY
}
