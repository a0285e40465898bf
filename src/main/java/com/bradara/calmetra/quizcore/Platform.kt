package com.bradara.calmetra.quizcore

/**
 * The competitions whose apps host the quiz, each with the game id its game config passes.
 */
enum class PLATFORM(val gameId: String) {
    UCL(SupportedGameId.UCL_QUIZ.id),
    EURO(SupportedGameId.EURO_QUIZ.id),
    WEURO("weuroquiz"),
}
