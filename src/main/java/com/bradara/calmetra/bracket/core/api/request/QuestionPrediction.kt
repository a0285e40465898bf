/*
 * Serializable record holding a question id, sent under the JSON key question_id, plus a field
 * name and an integer value.
 */
package com.bradara.calmetra.bracket.core.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QuestionPrediction(
    @SerialName("question_id") val questionId: Int,
    val field: String,
    val value: Int
)
