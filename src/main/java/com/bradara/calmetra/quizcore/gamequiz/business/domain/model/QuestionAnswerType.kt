package com.bradara.calmetra.quizcore.gamequiz.business.domain.model

/**
 * How a question is shown; type is the code the quiz API sends (getQuestionType maps it). NULL is
 * a question without a type, the others are the media and special cards of the game screen.
 */
enum class QuestionAnswerType(val type: String) {
    NULL(""),
    TEXT("text"),
    IMAGE("image"),
    AUDIO("audio"),
    VIDEO("video"),
    MEDIA("media"),
    VIDEO_QUALITY("video_quality"),
    SCORE_BREAK("score_break"),
    FREE_FORM("free_form"),
    COMING_UP("coming_up"),
}
