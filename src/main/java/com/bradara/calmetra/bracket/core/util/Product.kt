/*
 * Names the tracked items of the game's card and home screen as pairs of a product name and a
 * variant. Card entries share one name per tournament stage and differ by variant, while all home
 * entries share a single name. CardSoon keeps the default empty variant, and no entry sets null.
 */
package com.bradara.calmetra.bracket.core.util

/**
 * The tracked items of the game's card and home screen. Entries that share a productName are told
 * apart by their variant.
 */
enum class Product(
    val productName: String,
    val variant: String? = "",
) {
    // region Card
    CardSoon("Bracket - Coming soon"),
    /**
     * Before the tournament, a missing bracket and a finished one are told apart only by variant.
     */
    CardPreMissing("Bracket - Before the tournament", "make bracket"),
    CardPreDone("Bracket - Before the tournament", "bracket done"),
    CardLiveMissing("Bracket - Live", "incomplete bracket"),
    CardLiveDone("Bracket - Live", "bracket done"),
    /**
     * Shares the live stage name with the two bracket entries above.
     */
    CardMissingQuestions("Bracket - Live", "bonus questions missing"),
    CardEosMissing("Bracket - End of tournament", "no bracket"),
    CardEosDone("Bracket - End of tournament", "result"),
    // endregion

    // region Home
    HomeBracket("Bracket - Home", "my bracket"),
    /**
     * The pre and post variants extend the plain one by a suffix, giving three separate values.
     */
    HomeBracketPre("Bracket - Home", "my bracket - pre"),
    HomeBracketPost("Bracket - Home", "my bracket - post"),
    HomeQuestionsMake("Bracket - Home", "bonus - make"),
    HomeQuestionsMakePre("Bracket - Home", "bonus - make - pre"),
    HomeQuestionsView("Bracket - Home", "bonus - view"),
    HomeQuestionsViewPre("Bracket - Home", "bonus - view - pre"),
    HomeQuestionsViewPost("Bracket - Home", "bonus - view - post"),
    HomeOverallPoints("Bracket - Home", "overall points"),
    HomePlayground("Bracket - Home", "playground"),
    HomeLeagues("Bracket - Home", "leagues"),
    HomeShare("Bracket - Home", "share"),
    // endregion
}
