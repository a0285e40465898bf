package com.torsano.domain.entities.quiz

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The quiz question a page shows. A placeholder has no question of its own: it is the quiz's
 * summary page, and correctAnswerIds then holds the ids of all the quiz's questions.
 */
@Parcelize
@Serializable
data class Quiz(
    val questionId: String?,
    val title: String,
    val quizId: String?,
    val isPlaceholder: Boolean,
    val text: String,
    val subtitle: String,
    val timeLimitInSeconds: Int = 0,
    val answers: List<QuizAnswer>,
    val questionsCount: Int,
    val correctAnswerIds: Set<String> = emptySet(),
    val isAnswered: Boolean = false,
    val isExpired: Boolean = false,
) : Parcelable {

    /** The summary page of a quiz is the placeholder that carries no question. */
    @IgnoredOnParcel
    val isSummary: Boolean get() = isPlaceholder

    companion object {
        val EMPTY = Quiz(
            questionId = null,
            title = "",
            quizId = null,
            isPlaceholder = false,
            text = "",
            subtitle = "",
            answers = emptyList(),
            questionsCount = 0,
        )
    }
}
