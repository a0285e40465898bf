package com.bradara.calmetra.quizcore.gamequiz.business.domain.model

/**
 * Matches by equality against each type string, checked top to bottom.
 */
fun getQuestionType(questionType: String?): QuestionAnswerType {
    when (questionType) {
        null -> return QuestionAnswerType.NULL
        QuestionAnswerType.TEXT.type -> return QuestionAnswerType.TEXT
        QuestionAnswerType.IMAGE.type -> return QuestionAnswerType.IMAGE
        QuestionAnswerType.AUDIO.type -> return QuestionAnswerType.AUDIO
        QuestionAnswerType.VIDEO.type -> return QuestionAnswerType.VIDEO
    }
    // Any other non-null string falls back to TEXT, not NULL.
    return QuestionAnswerType.TEXT
}
