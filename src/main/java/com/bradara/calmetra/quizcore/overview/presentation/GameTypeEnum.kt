package com.bradara.calmetra.quizcore.overview.presentation

/**
 * The kind of game a card or deep link opens; type is the game type code of the API (the quiz and
 * More or Less codes of QuizCardItemTypeEnum).
 */
enum class GameTypeEnum(val type: String) {
    OVERVIEW("0"),
    QUIZ("2"),
    MOL("3"),
}

/**
 * The game types with the numeric value the API pairs with each code.
 */
enum class GameTypeValueEnum(val type: String, val value: Int) {
    RANDOM_QUIZ("1", 1),
    DAILY_QUIZ("2", 2),
    MOL("3", 3),
}
