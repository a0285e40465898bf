package com.bradara.feature.common.api.competition.models

import com.squareup.moshi.JsonClass

/**
 * A season of a competition, as the competition structure gives it; SeasonJsonAdapter reads it.
 */
@JsonClass(generateAdapter = true)
data class Season(
    val seasonYear: String,
    val status: Status,
    val endDate: String?,
    val startDate: String,
    val competitionId: Int,
    val name: String,
    val shortName: String,
    val id: Int,
) {
    enum class Status {
        ACTIVE,
        INACTIVE,
        FUTURE,
        UNKNOWN
    }
}
