package com.torsano.remote.dtos

import kotlinx.serialization.Serializable

/**
 * A trivia quiz fetched for the quiz pages that name its engagement unit; each quiz page shows one
 * of its questions.
 */
@Serializable
internal data class TriviaQuizDto(
    val id: String,
    val engagementUnitId: String,
    val title: String? = null,
    val questions: List<QuestionDto>? = null,
) {
    @Serializable
    data class QuestionDto(
        val id: String,
        val text: String? = null,
        val timeLimit: Int? = null,
        val answers: List<AnswerDto>? = null,
    )

    @Serializable
    data class AnswerDto(
        val id: String,
        val text: String? = null,
        val isCorrect: Boolean? = null,
    )
}
