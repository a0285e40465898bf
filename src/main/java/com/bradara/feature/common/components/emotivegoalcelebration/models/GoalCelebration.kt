package com.bradara.feature.common.components.emotivegoalcelebration.models

/**
 * The goal celebration screen's layout.
 */
object GoalCelebration {

    /** The layout ids of the screen's parts, which its constraint set places. */
    enum class ID {
        LOGO_HOME,
        LOGO_AWAY,
        SCORES_BACKGROUND,
        SCORE_HOME,
        SCORE_SEPERATOR,
        SCORE_AWAY,
        GOAL_HOME,
        GOAL_AWAY,
        SCORER_IMAGE,
        SCORER_TEXT,
        CLOSE_BUTTON
    }
}
