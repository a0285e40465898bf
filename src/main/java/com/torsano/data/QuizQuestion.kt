/*
 * answered holds the chosen answer id or null; timeOut flags whether the question ran out of time.
 */
package com.torsano.data

import com.torsano.domain.entities.quiz.QuizAnswer
import kotlinx.coroutines.flow.MutableStateFlow

internal data class QuizQuestion(
    val id: String,
    val answers: List<QuizAnswer>,
    val answered: MutableStateFlow<String?>,
    val timeOut: MutableStateFlow<Boolean>,
)
