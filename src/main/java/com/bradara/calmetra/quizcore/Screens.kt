/*
 * Holds curly-brace placeholder tokens for event text, path suffixes for sharing, and a helper
 * that finds those tokens in a string.
 */
package com.bradara.calmetra.quizcore

/**
 * Matches only innermost brace pairs and keeps the braces, so "{a}-{b{c}}" gives ["{a}", "{c}"]
 * and "{}" is returned too, while results compare directly with the EVENT_ARG tokens.
 */
internal fun extractCurlyBracketValuesWithBrackets(input: String): List<String> {
    val pattern = "\\{([^{}]*)\\}".toRegex()
    return pattern.findAll(input).map { it.value }.toList()
}

internal const val EVENT_ARG_GAME_TITLE = "{gameTitle}"
internal const val EVENT_ARG_QUIZ_ID = "{quizId}"
internal const val EVENT_ARG_PAGE_NO = "{page_no}"
internal const val EVENT_ARG_GAME_TYPE_TITLE = "{gameTypeTitle}"
internal const val EVENT_ARG_PAGE_NAME = "{GA_PageName}"
internal const val EVENT_ARG_PAGE_TITLE = "{GA_PageTitle}"
internal const val EVENT_ARG_PAGE_SUBTYPE = "{GA_PageSubType}"
internal const val EVENT_ARG_SPONSOR_CODE = "{sponsor_code}"
/**
 * Sharing keys are path suffixes that begin with '/'.
 */
internal const val SHARING_QUIZ_RESULT_KEY = "/quiz-result"
internal const val SHARING_LEADERBOARD_KEY = "/leaderboard"
internal const val SHARING_OVERVIEW_KEY = "/overview"
private const val EVENT_LABEL_QUIZ = "quiz"
private const val EVENT_LABEL_QUIZ_ARENA = "quiz"
private const val QUIZ_TYPE_EVENT_ACTION = "{quizType}"
private const val QUIZ_TYPE_EVENT = "{quiz_type}"
