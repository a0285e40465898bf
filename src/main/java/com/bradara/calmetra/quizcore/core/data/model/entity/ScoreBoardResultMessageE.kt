package com.bradara.calmetra.quizcore.core.data.model.entity

import com.bradara.calmetra.quizcore.core.business.domain.model.config.ScoreBoardResultMessage

import com.google.gson.annotations.SerializedName

/**
 * Data model for scoreboard result messages as parsed from JSON.
 */
data class ScoreBoardResultMessageE(
    @SerializedName("description") val description: String?,
    @SerializedName("heading") val heading: String?,
    @SerializedName("maxScore") val maxScore: Int?,
    @SerializedName("minScore") val minScore: Int?,
    @SerializedName("showConfetti") val showConfetti: Boolean?
)

/**
 * Maps the data model entity to the domain model.
 */
fun ScoreBoardResultMessageE.toDomain(): ScoreBoardResultMessage {
    /**
     * A missing minScore or maxScore becomes 0, so a message lacking both gets 0 to 0.
     * showConfetti is true only for an explicit true; null counts as false.
     */
    return ScoreBoardResultMessage(
        description = description.orEmpty(),
        heading = heading.orEmpty(),
        maxScore = maxScore ?: 0,
        minScore = minScore ?: 0,
        showConfetti = showConfetti == true
    )
}
