/*
 * Groups a quiz's questions by id with its pages and a shared flow for answer events.
 */
package com.torsano.data

import com.torsano.domain.entities.pages.Page
import kotlinx.coroutines.flow.MutableSharedFlow

internal data class QuizData(
    val questions: Map<String, QuizQuestion>,
    val pagesFromQuiz: List<Page>,
    val onAnswerProvided: MutableSharedFlow<Any>
) {
    /**
     * A question counts when its answered id equals the id of its first correct answer. For
     * example, with correct answers a and c and answers a and b, the count is 1. Throws if any
     * question has no correct answer.
     */
    fun countCorrectAnswers() =
        questions.values.filter {
            (it.answers.find { answer ->
                answer.isCorrect
            } ?: throw IllegalStateException("isCorrect answers.find { it.isCorrect } does not contain correct answer"))
                .id == it.answered.value
        }.size

    companion object {
        @JvmField
        val EMPTY = QuizData(
            emptyMap(),
            emptyList(),
            MutableSharedFlow()
        )

    }
}
