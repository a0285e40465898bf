package com.bradara.calmetra.quizcore.overview.presentation

/**
 * An [enum class] for [quiz card]
 */
enum class QuizCardItemTypeEnum(
    val type: String,
    val trackingKeyQuizTypeEventAction: String,
    var trackingKeyQuizTypeEvent: String
) {
    /**
     * type holds the string code; the other two values are tracking labels.
     */
    RANDOM_QUIZ("1", "Random Quiz", "random_quiz"),
    DAILY_QUIZ("2", "Daily Quiz", "daily_quiz"),
    MOL_GAME("3", "More or Less", "more_or_less")
}
