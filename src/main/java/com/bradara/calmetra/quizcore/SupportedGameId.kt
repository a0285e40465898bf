package com.bradara.calmetra.quizcore

/**
 * The quiz games this module runs; id is the game id the host passes (CoreModule's default is
 * "uclquiz") and names each game's preferences file.
 */
enum class SupportedGameId(val id: String) {
    UCL_QUIZ("uclquiz"),
    UWCL_QUIZ("uwclquiz"),
    EURO_QUIZ("euroquiz"),
}
