package com.bradara.calmetra.quizcore.gamequiz.business.model

/**
 * How an answer option is drawn after the player's choice: selected, right or wrong, the right
 * one the player missed, and the VAR booster's states.
 */
enum class AnswerSelectionType {
    NOT_SELECTED,
    PLAYER_SELECTED,
    SELECTED_RIGHT,
    SELECTED_WRONG,
    CORRECT_SELECTED,
    CORRECT_NOT_SELECTED,
    INCORRECT_SELECTED,
    ANSWER_NOT_SHOW,
    VAR_NOT_SELECTED,
    VAR_SELECTED_WRONG,
}
