package com.bradara.calmetra.quizcore.gamemol.presentation.game

/**
 * The player's pick on a More or Less card; type is the code sent for the next card.
 */
enum class MOLGameSelectedQuestionType(val type: Int) {
    NOTE_SELECTED(0),
    MORE(1),
    LESS(2),
    EXIT_FROM_GAME(3),
}
